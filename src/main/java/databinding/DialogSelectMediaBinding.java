/*
 * Holds the media-choice dialog's three views: its root, a close icon and a LinearLayout
 * container.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** View binding of dialog_select_media. */
public final class DialogSelectMediaBinding {
    public final RelativeLayout root;
    public final ImageView ivClose;
    public final LinearLayout llContainerSelectMedia;

    /**
     * Stores the given views as they are, without null checks.
     */
    public DialogSelectMediaBinding(RelativeLayout root, ImageView ivClose, LinearLayout llContainerSelectMedia) {
        this.root = root;
        this.ivClose = ivClose;
        this.llContainerSelectMedia = llContainerSelectMedia;
    }
}
