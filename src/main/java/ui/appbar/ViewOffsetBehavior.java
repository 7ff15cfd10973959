/*
 * Base CoordinatorLayout behavior that moves a child vertically after layout: each layout records
 * the child's laid-out position in a ViewOffsetHelper and reapplies the helper's offset. An offset
 * set before the first layout waits in pendingTopOffset until onLayoutChild applies it.
 */
package ui.appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior<View> {

   public ViewOffsetHelper offsetHelper;
   public int pendingTopOffset;


   public ViewOffsetBehavior() {
      this.pendingTopOffset = 0;
   }

   /**
    * Leaves pendingTopOffset at its default of 0; the int argument is not used.
    */
   public ViewOffsetBehavior(int value) {
      super();
   }

   @Override
   public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
      this.layoutChild(coordinatorLayout, child, layoutDirection);
      if (this.offsetHelper == null) {
         this.offsetHelper = new ViewOffsetHelper(child);
      }
      final ViewOffsetHelper offsetHelper = this.offsetHelper;
      // The freshly laid-out position becomes the base that offsetTop is measured from.
      offsetHelper.layoutTop = offsetHelper.view.getTop();
      offsetHelper.layoutLeft = offsetHelper.view.getLeft();
      this.offsetHelper.applyOffsets();
      // A pending top offset is applied once and then cleared, so later layouts keep the helper's
      // own offset.
      final int topOffset = this.pendingTopOffset;
      if (topOffset != 0) {
         final ViewOffsetHelper offsetHelper2 = this.offsetHelper;
         if (offsetHelper2.offsetTop != topOffset) {
            offsetHelper2.offsetTop = topOffset;
            offsetHelper2.applyOffsets();
         }
         this.pendingTopOffset = 0;
      }
      return true;
   }

   public void layoutChild(final CoordinatorLayout coordinatorLayout, final View child, final int layoutDirection) {
      coordinatorLayout.onLayoutChild(child, layoutDirection);
   }
}
