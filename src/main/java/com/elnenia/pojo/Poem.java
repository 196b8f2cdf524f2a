/*
 * Carries one poem record as seven text fields plus mId, poet_id and fav, with getters and setters
 * for each. It is Parcelable: writeToParcel writes mId, the seven strings, then poet_id and fav,
 * and the Parcel constructor reads them back in the same order. The nine-argument constructor
 * fills everything except mId, which stays 0 until setId is called or the object is read from a
 * Parcel.
 */
package com.elnenia.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 表示一首诗词
 */

public class Poem implements Parcelable {
    /**
     * Defaults to 0. The nine-argument constructor never sets it, so only setId or the Parcel
     * constructor change it.
     */
    private int mId;

    private String mTitle;
    private String mAuthor;
    private String mType;
    private String mContent;
    private String mShangxi;
    private String mYiwen;
    private String mZhushi;
    private int poet_id;
    private int fav;

    public Poem() {
    }

    /**
     * Fills every field except mId, which keeps the default 0.
     */
    public Poem(String title, String author, String type, String content, String shangxi,
                String yiwen, String zhushi, int poet_id, int fav) {
        mTitle = title;
        mAuthor = author;
        mType = type;
        mContent = content;
        mShangxi = shangxi;
        mYiwen = yiwen;
        mZhushi = zhushi;
        this.poet_id = poet_id;
        this.fav = fav;
    }

    /**
     * Must follow writeToParcel's order exactly: one int, seven strings in the order title,
     * author, type, content, shangxi, yiwen, zhushi, then two ints. Swapping any two strings would
     * silently swap their contents.
     */
    public Poem(Parcel in) {
        mId = in.readInt();
        mTitle = in.readString();
        mAuthor = in.readString();
        mType = in.readString();
        mContent = in.readString();
        mShangxi = in.readString();
        mYiwen = in.readString();
        mZhushi = in.readString();
        poet_id = in.readInt();
        fav = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // mId is written first and fav last. The Parcel constructor depends on this exact order,
        // so change both places together.
        dest.writeInt(mId);
        dest.writeString(mTitle);
        dest.writeString(mAuthor);
        dest.writeString(mType);
        dest.writeString(mContent);
        dest.writeString(mShangxi);
        dest.writeString(mYiwen);
        dest.writeString(mZhushi);
        dest.writeInt(poet_id);
        dest.writeInt(fav);
    }

    /**
     * Rebuilds Poem objects from a Parcel through the Parcel constructor; newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<Poem> CREATOR = new Creator<Poem>() {
        @Override
        public Poem createFromParcel(Parcel in) {
            return new Poem(in);
        }

        @Override
        public Poem[] newArray(int size) {
            return new Poem[size];
        }
    };

    public String getAuthor() {
        return mAuthor;
    }

    public String getContent() {
        return mContent;
    }

    public int getFav() {
        return fav;
    }

    public int getId() {
        return mId;
    }

    public int getPoet_id() {
        return poet_id;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public String getmShangxi() {
        return mShangxi;
    }

    public String getmYiwen() {
        return mYiwen;
    }

    public String getmZhushi() {
        return mZhushi;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setPoet_id(int poet_id) {
        this.poet_id = poet_id;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setmShangxi(String mShangxi) {
        this.mShangxi = mShangxi;
    }

    public void setmYiwen(String mYiwen) {
        this.mYiwen = mYiwen;
    }

    public void setmZhushi(String mZhushi) {
        this.mZhushi = mZhushi;
    }


}
