/*
 * Holds a view's laid-out position and a wanted top offset.
 */
package ui.appbar;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {

   public int layoutLeft;
   public int layoutTop;
   public int offsetTop;
   public final View view;

   public ViewOffsetHelper(View view) {
      this.view = view;
   }

   public final void applyOffsets() {
      final View view = this.view;
      // Shifts by the gap between the wanted and the current offset: layoutTop 100, top 110 and
      // offsetTop -20 give a shift of -30.
      ViewCompat.offsetTopAndBottom(view, this.offsetTop - (view.getTop() - this.layoutTop));
      final View view2 = this.view;
      ViewCompat.offsetLeftAndRight(view2, 0 - (view2.getLeft() - this.layoutLeft));
   }
}
