/*
 * Carries an id, an int flag and two text fields, and lets them travel through an Android Parcel.
 * writeToParcel writes poet_id, fav, infoOne and infoTwo in that order, and the Parcel constructor
 * reads them back in that same order. CREATOR rebuilds instances through that constructor, so any
 * field added or moved must change on both sides.
 */
package com.elnenia.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 作者简介
 */

public class AuthorInfo implements Parcelable {

    private int poet_id;

    private int fav;
    private String infoOne;
    private String infoTwo;

    public AuthorInfo() {
    }

    public AuthorInfo(int poet_id, int fav, String infoOne, String infoTwo) {
        this.poet_id = poet_id;
        this.fav = fav;
        this.infoOne = infoOne;
        this.infoTwo = infoTwo;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them, two ints then two strings;
     * any mismatch would put values into the wrong fields.
     */
    public AuthorInfo(Parcel in) {

        poet_id = in.readInt();
        fav = in.readInt();
        infoOne = in.readString();
        infoTwo = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(poet_id);
        dest.writeInt(fav);
        dest.writeString(infoOne);
        dest.writeString(infoTwo);
    }

    /**
     * Used by the Parcel machinery to rebuild objects: createFromParcel goes through the Parcel
     * constructor, and newArray gives an array of nulls of the requested size.
     */
    public static final Creator<AuthorInfo> CREATOR = new Creator<AuthorInfo>() {
        @Override
        public AuthorInfo createFromParcel(Parcel in) {
            return new AuthorInfo(in);
        }

        @Override
        public AuthorInfo[] newArray(int size) {
            return new AuthorInfo[size];
        }
    };

    public int getFav() {
        return fav;
    }

    public String getInfoOne() {
        return infoOne;
    }

    public String getInfoTwo() {
        return infoTwo;
    }

    public int getPoet_id() {
        return poet_id;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public void setInfoOne(String infoOne) {
        this.infoOne = infoOne;
    }

    public void setInfoTwo(String infoTwo) {
        this.infoTwo = infoTwo;
    }

    public void setPoet_id(int poet_id) {
        this.poet_id = poet_id;
    }

}
