/*
 * Holds the views of the dialog that picks images from a slide: a RecyclerView of photos,
 * select-all and count labels, and cancel, save, back and close controls. The constructor sets
 * each final field once.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of dialog_select_image_from_slide. */
public final class DialogSelectImageFromSlideBinding {
    public final RelativeLayout root;
    public final TextView btCancel;
    public final TextView btSave;
    /**
     * Select-all is an ImageView rather than a CheckBox, so the view itself keeps no checked
     * state.
     */
    public final ImageView cbSelectAll;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final RecyclerView rvSlidePhoto;
    public final TextView tvSelectAll;
    public final TextView tvSelectCount;

    /**
     * Arguments map to fields by position. Several parameters share a type, so swapped arguments
     * still compile.
     */
    public DialogSelectImageFromSlideBinding(RelativeLayout root, TextView btCancel, TextView btSave, ImageView cbSelectAll, ImageView ivBack, ImageView ivClose, RecyclerView rvSlidePhoto, TextView tvSelectAll, TextView tvSelectCount) {
        this.root = root;
        this.btCancel = btCancel;
        this.btSave = btSave;
        this.cbSelectAll = cbSelectAll;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.rvSlidePhoto = rvSlidePhoto;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectCount = tvSelectCount;
    }
}
