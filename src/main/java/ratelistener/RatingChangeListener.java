/*
 * Each time the star rating changes, sets the rate dialog's progress-state image to one of four
 * drawables the dialog holds.
 */
package ratelistener;

import android.widget.ImageView;

import com.video.videodownloader_appdl_lite.ui.dialog.RateAppDialog;
import com.willy.ratingbar.RotationRatingBar;

/** Selector 19: the rate dialog's face follows the stars (1 or less, 2-3, 4, 5). */
public final class RatingChangeListener implements RotationRatingBar.OnRatingChangeListener {
    public final RateAppDialog dialog;
    public final int selector;

    public RatingChangeListener(RateAppDialog dialog, int selector) {
        this.dialog = dialog;
        this.selector = selector;
    }

    /**
     * The bands are tested upward: 1.5 stars picks rateStateIcon1, 3.5 picks rateStateIcon4, and
     * anything above 4 picks rateStateIcon5. fromUser is not checked.
     */
    @Override
    public void onRatingChange(RotationRatingBar bar, float rating, boolean fromUser) {
        ((ImageView) dialog.binding.ivProgressState).setImageDrawable(rating <= 1f ? dialog.rateStateIcon
                : rating <= 3f ? dialog.rateStateIcon1 : rating <= 4f ? dialog.rateStateIcon4 : dialog.rateStateIcon5);
    }
}
