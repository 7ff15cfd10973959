/*
 * Swaps an ImageView's picture to drawableRes when an animation finishes, so the old image stays
 * for the whole run; the start and repeat events do nothing.
 */
package utils;

import android.view.animation.Animation;
import android.widget.ImageView;

/** When the menu icon's rotation ends, the icon becomes drawableRes (variant 0 opening, 1 closing). */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final ImageView view;
    public final int drawableRes;
    public final int variant;

    public AnimationEndListener(ImageView view, int drawableRes, int variant) {
        this.view = view;
        this.drawableRes = drawableRes;
        this.variant = variant;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs once, at the final end, so a repeating animation changes the picture only after its
        // last repeat.
        view.setImageResource(drawableRes);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
