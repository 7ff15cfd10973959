/*
 * Shows a promotion for another app: its text, an icon loaded from a web URL, and a button that
 * opens its link. initArg takes the NewAppModel as its single argument. initUi fills the bound
 * views and wires the cancel, open and close controls, and the handle methods route to clickBt.
 * dismiss and cancel are overridden with empty bodies, so calling them on this dialog does
 * nothing. The cancel and close controls instead end the process with System.exit(0).
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import media.GlideImages;
import androidx.viewbinding.ViewBindings;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.api.sss.models.trend.NewAppModel;
import com.video.videodownloader_appdl_lite.ui.base.BaseDialog;

import databinding.DialogNewAppBinding;

import logging.AppLog;

@Keep
public class NewAppDialog extends BaseDialog {
    private DialogNewAppBinding binding;
    private NewAppModel new_app;

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public View initBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_new_app, null, false);
        int id = R.id.bt_cancel;
        ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(view, R.id.bt_cancel);
        if (cancelButton != null) {
            id = R.id.btOpenApp;
            TextView openAppButton = (TextView) ViewBindings.findChildViewById(view, R.id.btOpenApp);
            if (openAppButton != null) {
                id = R.id.item_title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                if (title != null) {
                    id = R.id.item_view;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.item_view);
                    if (icon != null) {
                        id = R.id.ivClose;
                        // ivClose and ll_block_details are only checked for presence; initUi looks
                        // up ivClose again by ID.
                        if (ViewBindings.findChildViewById(view, R.id.ivClose) != null) {
                            id = R.id.ll_block_details;
                            if (ViewBindings.findChildViewById(view, R.id.ll_block_details) != null) {
                                id = R.id.tv_title_message;
                                if (ViewBindings.findChildViewById(view, R.id.tv_title_message) != null) {
                                    // The layout's root must be a LinearLayout for this cast to
                                    // succeed.
                                    LinearLayout root = (LinearLayout) view;
                                    this.binding = new DialogNewAppBinding(root, cancelButton, openAppButton, title, icon);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public NewAppDialog(Context context, NewAppModel newAppModel) {
        super(context, newAppModel);
    }

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public void initArg(Context context, Object... args) {
        // Only args[0] is read, and it must be a NewAppModel.
        this.new_app = (NewAppModel) args[0];
    }

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public void initUi(View view) {
        // new_app must already be set, so initArg has to run before initUi.
        this.binding.itemTitle.setText(this.new_app.new_app_text);
        ImageView icon = this.binding.itemView;
        String iconUrl = this.new_app.new_app_icon;
        AppLog.log("TAG_GLIDE", " url_1  " + iconUrl);
        // Only icons given as web addresses are loaded
        if (iconUrl != null && iconUrl.startsWith("http")) {
            GlideImages.loadImage(icon, iconUrl);
        }
        this.binding.btCancel.setOnClickListener(new NewAppDialogClickListener(this, 0));
        this.binding.btOpenApp.setOnClickListener(new NewAppDialogClickListener(this, 1));
        // The close icon gets the same code as the cancel button; clickBt tells them apart by view
        // ID but handles both the same way.
        view.findViewById(R.id.ivClose).setOnClickListener(new NewAppDialogClickListener(this, 0));
    }

    /**
     * Open builds a view intent from the link; the close icon and the cancel button end the whole
     * process, and other IDs do nothing.
     */
    public void clickBt(View view) {
        int id = view.getId();
        if (id != R.id.btOpenApp) {
            if (id == R.id.ivClose || id == R.id.bt_cancel) {
                System.exit(0);
            }
        } else {
            String link = this.new_app.new_app_link;
            if (link == null) {
                link = "";
            }
            String url = !link.startsWith("http://") && !link.startsWith("https://") ? "http://".concat(link) : link;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The activity is started from the title view's context. A URL that no app handles
            // raises ActivityNotFoundException, which is not caught here.
            this.binding.itemTitle.getContext().startActivity(intent);
        }
    }

    void handleCancelButton(View view) {
        clickBt(view);
    }

    void handleOpenApp(View view) {
        clickBt(view);
    }

    /**
     * Empty bodies mean back presses or outside touches that route through cancel or dismiss leave
     * the dialog open.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void dismiss() {
    }
}
