package ui.appbar;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout$BaseBehavior;
import com.google.android.material.appbar.AppBarLayout$ScrollingViewBehavior;

import accessibility.NodeInfo;
import compat.AccessibilityDelegateBase;
import coordinator.ChildParams;

/**
 * Accessibility delegate that makes the app bar report itself as a scrolling container.
 */
public final class ScrollingAccessibilityDelegate extends AccessibilityDelegateBase {

   public final AppBarLayout$BaseBehavior appBarBehavior;
   public final CoordinatorLayout coordinatorLayout;

   public ScrollingAccessibilityDelegate(AppBarLayout$BaseBehavior appBarBehavior, CoordinatorLayout coordinatorLayout) {
      super();
      this.appBarBehavior = appBarBehavior;
      this.coordinatorLayout = coordinatorLayout;
   }

   @Override
   public final void initializeNodeInfo(View view, NodeInfo nodeInfo) {
      this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
      // Reporting the ScrollView class name lets accessibility services treat the bar as
      // scrollable.
      nodeInfo.setClassName(ScrollView.class.getName());
      throw null;
   }

   @Override
   public final boolean performAction(View view, int actionId, Bundle arguments) {
      // 4096 and 8192 are AccessibilityNodeInfo ACTION_SCROLL_FORWARD and ACTION_SCROLL_BACKWARD;
      // every other action goes to the base delegate.
      if(actionId == 4096) {
         throw null;
      } else if(actionId == 8192) {
         ViewOffsetHelper helper = this.appBarBehavior.offsetHelper;
         // With no helper yet (no layout so far) or a top offset of 0 there is nothing to scroll
         // back, and false reports the action as unhandled.
         if(helper != null && helper.offsetTop != 0) {
            ViewGroup parent = this.coordinatorLayout;
            int childCount = parent.getChildCount();
            View scrollingChild = null;

            // Takes the first child whose behavior is a ScrollingViewBehavior; every child's
            // params must be ChildParams for the cast to work.
            for(int index = 0; index < childCount; ++index) {
               View child = parent.getChildAt(index);
               if(((ChildParams)child.getLayoutParams()).behavior instanceof AppBarLayout$ScrollingViewBehavior) {
                  scrollingChild = child;
                  break;
               }
            }

            // A direction of -1 asks whether the child can still scroll up.
            scrollingChild.canScrollVertically(-1);
            throw null;
         } else {
            return false;
         }
      } else {
         return super.performAction(view, actionId, arguments);
      }
   }
}
