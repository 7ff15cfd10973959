package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.rating.RatingBarSavedState;

/** The app's parcel creator (R8 put it in androidx.activity.result); selector 21: the rating bar's state. */
public final class RatingBarSavedStateCreator implements Parcelable.Creator<RatingBarSavedState> {
    /**
     * Neither method reads the selector, so every value makes rating bar states.
     */
    public final int selector;

    public RatingBarSavedStateCreator(int selector) {
        this.selector = selector;
    }

    @Override
    public RatingBarSavedState createFromParcel(Parcel source) {
        return new RatingBarSavedState(source);
    }

    @Override
    public RatingBarSavedState[] newArray(int size) {
        // The slots start as null, as Parcelable.Creator.newArray expects.
        return new RatingBarSavedState[size];
    }
}
