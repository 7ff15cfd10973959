/*
 * Saves a rating bar's rating as a float alongside the view's base saved state, so it can be put
 * back after recreation.
 */
package app.ui.rating;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class RatingBarSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<RatingBarSavedState> CREATOR = new androidx.activity.result.RatingBarSavedStateCreator(21);
    public float rating;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written after the parent state; the Parcel constructor reads it in the same order, so
        // the two must change together.
        parcel.writeFloat(this.rating);
    }

    public RatingBarSavedState(Parcel parcel) {
        super(parcel);
        this.rating = parcel.readFloat();
    }

    public RatingBarSavedState(Parcelable superState) {
        super(superState);
    }
}
