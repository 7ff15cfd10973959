/*
 * Groups the views a message dialog has already found, so its title, body, icon and buttons are
 * reached through one object; the constructor only stores what it is given and looks nothing up.
 */
package supportlinks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of the message layouts (selector 0 dialog_show_message_one_bt, 1
 * dialog_show_message_support_links); okButton and closeIcon are tvOk and ivClose.
 */
public final class SupportLinksBinding {
    public final RelativeLayout root;
    public final ImageView ivClose;
    public final ImageView ivErrorIcon;
    public final TextView tvBodyMessage;
    public final TextView tvOk;
    public final TextView tvTitleMessage;
    public final View okButton;
    public final View closeIcon;

    public SupportLinksBinding(RelativeLayout root, ImageView ivClose, ImageView ivErrorIcon, TextView tvBodyMessage,
                               TextView tvOk, TextView tvTitleMessage, int selector) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivErrorIcon = ivErrorIcon;
        this.tvBodyMessage = tvBodyMessage;
        this.tvOk = tvOk;
        this.tvTitleMessage = tvTitleMessage;
        // These are the same references, so a listener or state set through okButton lands on
        // tvOk, and one set through closeIcon lands on ivClose.
        this.okButton = tvOk;
        this.closeIcon = ivClose;
    }
}
