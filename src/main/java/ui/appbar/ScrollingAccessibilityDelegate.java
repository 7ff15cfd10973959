package ui.appbar;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Accessibility delegate that makes the app bar report itself as a scrolling container.
 */
public final class ScrollingAccessibilityDelegate extends AccessibilityDelegateCompat {

   public final AppBarLayout.Behavior appBarBehavior;
   public final CoordinatorLayout coordinatorLayout;

   public ScrollingAccessibilityDelegate(AppBarLayout.Behavior appBarBehavior, CoordinatorLayout coordinatorLayout) {
      super();
      this.appBarBehavior = appBarBehavior;
      this.coordinatorLayout = coordinatorLayout;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
      super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
      // Reporting the ScrollView class name lets accessibility services treat the bar as
      // scrollable.
      nodeInfo.setClassName(ScrollView.class.getName());
      // Forward is offered while the bar can still collapse, backward once it has left the top.
      int offset = this.appBarBehavior.getTopAndBottomOffset();
      if (offset > -((AppBarLayout) view).getTotalScrollRange()) {
         nodeInfo.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
         nodeInfo.setScrollable(true);
      }
      if (offset != 0) {
         nodeInfo.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
         nodeInfo.setScrollable(true);
      }
   }

   @Override
   public final boolean performAccessibilityAction(View view, int actionId, Bundle arguments) {
      // Every action other than scrolling forward or backward goes to the base delegate.
      if(actionId == AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD) {
         ((AppBarLayout) view).setExpanded(false);
         return true;
      } else if(actionId == AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD) {
         // With a top offset of 0 (also before any layout) there is nothing to scroll back, and
         // false reports the action as unhandled.
         if(this.appBarBehavior.getTopAndBottomOffset() != 0) {
            ViewGroup parent = this.coordinatorLayout;
            int childCount = parent.getChildCount();
            View scrollingChild = null;

            // Takes the first child whose behavior is a ScrollingViewBehavior.
            for(int index = 0; index < childCount; ++index) {
               View child = parent.getChildAt(index);
               if(((CoordinatorLayout.LayoutParams)child.getLayoutParams()).getBehavior() instanceof AppBarLayout.ScrollingViewBehavior) {
                  scrollingChild = child;
                  break;
               }
            }

            // A direction of -1 asks whether the child can still scroll up; the bar expands only
            // once the content is back at its top; until then the action is left to the content.
            if(!scrollingChild.canScrollVertically(-1)) {
               ((AppBarLayout) view).setExpanded(true);
               return true;
            }
            return false;
         } else {
            return false;
         }
      } else {
         return super.performAccessibilityAction(view, actionId, arguments);
      }
   }
}
