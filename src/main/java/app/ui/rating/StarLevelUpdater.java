/*
 * Runnable that updates one star's images from a rating and may rotate it. The star whose index
 * equals partialTo is split between its filled and empty images by the rating's fractional part,
 * and every other star is drawn fully filled.
 */
package app.ui.rating;

import android.view.animation.AnimationUtils;

import com.video.videodownloader_appdl_lite.R;
import com.willy.ratingbar.RotationRatingBar;

public final class StarLevelUpdater implements Runnable {
    public final RotationRatingBar ratingBar;
    public final int index;
    public final double partialTo;
    public final RatingStarView star;
    public final float rating;

    public StarLevelUpdater(RotationRatingBar rotationRatingBar, int index, double partialTo, RatingStarView star, float rating) {
        this.ratingBar = rotationRatingBar;
        this.index = index;
        this.partialTo = partialTo;
        this.star = star;
        this.rating = rating;
    }

    @Override
    public final void run() {
        int index = this.index;
        double partialTo = this.partialTo;
        float rating = this.rating;
        RatingStarView star = this.star;
        if (index == partialTo) {
            // Fill the star according to the fractional part of the rating
            int level = (int) (rating % 1.0f * 10000.0f);
            // A whole rating such as 3.0 yields 0, which is drawn as a full star instead of an
            // empty one.
            if (level == 0) {
                level = 10000;
            }
            star.filledImage.setImageLevel(level);
            star.emptyImage.setImageLevel(10000 - level);
        } else {
            star.filledImage.setImageLevel(10000);
            star.emptyImage.setImageLevel(0);
        }
        // An exact float comparison, so the animation plays only when the rating is a whole number
        // equal to this star's index.
        if (index == rating) {
            star.startAnimation(AnimationUtils.loadAnimation(this.ratingBar.getContext(), R.anim.rotation));
        }
    }
}
