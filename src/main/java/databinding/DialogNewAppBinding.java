/*
 * Holds the new-app dialog's views. The constructor fills them once, and because every field is
 * final a binding never changes after it is built.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of dialog_new_app. */
public final class DialogNewAppBinding {
    public final LinearLayout root;
    public final ImageView btCancel;
    public final TextView btOpenApp;
    public final TextView itemTitle;
    public final ImageView itemView;

    /**
     * Takes the views in field order and stores them without checks, so a null view stays null.
     */
    public DialogNewAppBinding(LinearLayout root, ImageView btCancel, TextView btOpenApp, TextView itemTitle, ImageView itemView) {
        this.root = root;
        this.btCancel = btCancel;
        this.btOpenApp = btOpenApp;
        this.itemTitle = itemTitle;
        this.itemView = itemView;
    }
}
