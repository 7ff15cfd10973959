package ui.appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Lays the child out normally, then reapplies the helper's offset on top of that layout position.
 */
public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior<View> {

   public ViewOffsetHelper offsetHelper;
   public int topOffset;


   public ViewOffsetBehavior() {
      this.topOffset = 0;
   }

   public ViewOffsetBehavior(int value) {
      super();
   }

   @Override
   public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
      // Layout must run first so the helper records the fresh top and left as its base.
      this.layoutChild(coordinatorLayout, child, layoutDirection);
      if (this.offsetHelper == null) {
         this.offsetHelper = new ViewOffsetHelper(child);
      }
      final ViewOffsetHelper offsetHelper = this.offsetHelper;
      offsetHelper.layoutTop = offsetHelper.view.getTop();
      offsetHelper.layoutLeft = offsetHelper.view.getLeft();
      this.offsetHelper.applyOffsets();
      // A pending topOffset is applied once and then cleared, so later layouts keep the helper's
      // own offset.
      final int topOffset = this.topOffset;
      if (topOffset != 0) {
         final ViewOffsetHelper offsetHelper2 = this.offsetHelper;
         if (offsetHelper2.offsetTop != topOffset) {
            offsetHelper2.offsetTop = topOffset;
            offsetHelper2.applyOffsets();
         }
         this.topOffset = 0;
      }
      return true;
   }

   public void layoutChild(final CoordinatorLayout coordinatorLayout, final View view, final int n) {
      coordinatorLayout.onLayoutChild(view, n);
   }
}
