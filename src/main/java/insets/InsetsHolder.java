package insets;

import android.view.View;

/** Window insets kept for a view; apply() pads the view with them. */
public class InsetsHolder {
    public View view;
    public int left;
    public int top;
    public int right;

    public void apply() {
        if (view != null) {
            // Bottom padding stays as it is; only left, top and right change.
            view.setPadding(left, top, right, view.getPaddingBottom());
        }
    }
}
