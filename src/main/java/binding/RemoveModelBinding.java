/*
 * Holds a root plus five child views, whose field names depend on the layout chosen by selector;
 * the fields of the other layouts stay null.
 */
package binding;

import android.view.View;

/**
 * View binding of three five-view layouts, told apart by the selector: 6 activity_image, 7
 * dialog_remove_model, 8 dialog_select_type_walpaper.
 */
public final class RemoveModelBinding {
    public final View root;
    public Object icvIcon;
    public Object ivBack;
    public Object ivForGif;
    public Object ivIcShare;
    public Object rlAction;
    public Object closeIcon;
    public Object llContainerSelectMedia;
    public Object cancelButton;
    public Object okButton;
    public Object tvTitleMessage;
    public Object ivClose;
    public Object tvDesktopOnly;
    public Object tvDesktopSleepScreen;
    public Object tvImageAsVideoPreview;

    public RemoveModelBinding(View root, View v1, View v2, View v3, View v4, View v5, int selector) {
        this.root = root;
        // Selectors 6 and 7 fill their own fields; any other value falls to the wallpaper-type
        // layout.
        switch (selector) {
            case 6:
                icvIcon = v1;
                ivBack = v2;
                ivForGif = v3;
                ivIcShare = v4;
                rlAction = v5;
                break;
            case 7:
                closeIcon = v1;
                llContainerSelectMedia = v2;
                cancelButton = v3;
                okButton = v4;
                // tvTitleMessage is shared: both selector 7 and the default case set it from v5,
                // so readers can use it without checking the selector.
                tvTitleMessage = v5;
                break;
            default:
                // The default case names only four distinct views; the fifth lands in the shared
                // tvTitleMessage.
                ivClose = v1;
                tvDesktopOnly = v2;
                tvDesktopSleepScreen = v3;
                tvImageAsVideoPreview = v4;
                tvTitleMessage = v5;
                break;
        }
    }
}
