/*
 * Base class for saved view state that carries the parent view's Parcelable and writes it into the
 * parcel first. The public constructor rejects null and stores the EMPTY_STATE sentinel as null.
 * The parcel constructor does the reverse: a null read back becomes EMPTY_STATE. Subclasses are
 * expected to chain to one of these constructors.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SavedStateCreator;

public abstract class SavedState implements Parcelable {
    public final Parcelable superState;

    public SavedState(Parcelable superState) {
        // To mean "no parent state", pass EMPTY_STATE instead of null; it is then stored as null.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public SavedState() {
        this.superState = null;
    }

    public SavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        this.superState = superState != null ? superState : EMPTY_STATE;
    }


    // Stands in for a missing super state read back from a parcel
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Creator<SavedState> CREATOR = new SavedStateCreator(3);

    //-- Parcelable impl.

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A subclass constructor must call super first, so the parcel constructor's readParcelable
        // always runs before any subclass fields are read. That keeps this value at the front of
        // the parcel.
        out.writeParcelable(this.superState, flags);
    }
    

}
