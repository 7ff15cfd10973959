/*
 * Per-frame listener for a ValueAnimator with two uses chosen by type: type 0 sets an
 * AppBarLayout.Behavior's top-and-bottom offset to the animated value, and any other type applies
 * a ViewTransition to the two views with the animated fraction.
 */
package ui.appbar;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

import transition.ViewTransition;

public final class BehaviorAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final int type;
   public final Object target;
   public final View parentView;
   public final View childView;

   public BehaviorAnimatorUpdater(int type, View parentView, View childView, Object target) {
      this.type = type;
      this.target = target;
      this.parentView = parentView;
      this.childView = childView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch (this.type) {
         case 0: {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) this.target;
            Objects.requireNonNull(this.childView);
            // For type 0 the animator must produce Integer values; any other value type fails this
            // cast.
            behavior.setTopAndBottomOffset((Integer) animator.getAnimatedValue());
            return;
         }
         default: {
            ViewTransition transition = (ViewTransition) this.target;
            transition.apply(this.parentView, this.childView, animator.getAnimatedFraction());
            return;
         }
      }
   }
}
