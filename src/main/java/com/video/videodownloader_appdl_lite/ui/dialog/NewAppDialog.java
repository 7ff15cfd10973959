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

import media.ShareUtils;
import com.bumptech.glide.e_2;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.api.sss.models.trend.NewAppModel;
import com.video.videodownloader_appdl_lite.ui.base.BaseDialog;

import databinding.DialogNewAppBinding;

import logging.AppLog;

/**
 * Dialog promoting another app, with an icon, a text and a link to open; cancel and dismiss are
 * overridden to do nothing, so it cannot be closed normally.
 */
@Keep
public class NewAppDialog extends BaseDialog {
    private DialogNewAppBinding binding;
    private NewAppModel new_app;

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public View initBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_new_app, null, false);
        int i = R.id.bt_cancel;
        ImageView imageView = (ImageView) e_2.l(inflate, R.id.bt_cancel);
        if (imageView != null) {
            i = R.id.btOpenApp;
            TextView textView = (TextView) e_2.l(inflate, R.id.btOpenApp);
            if (textView != null) {
                i = R.id.item_title;
                TextView textView2 = (TextView) e_2.l(inflate, R.id.item_title);
                if (textView2 != null) {
                    i = R.id.item_view;
                    ImageView imageView2 = (ImageView) e_2.l(inflate, R.id.item_view);
                    if (imageView2 != null) {
                        i = R.id.ivClose;
                        if (e_2.l(inflate, R.id.ivClose) != null) {
                            i = R.id.ll_block_details;
                            if (e_2.l(inflate, R.id.ll_block_details) != null) {
                                i = R.id.tv_title_message;
                                if (e_2.l(inflate, R.id.tv_title_message) != null) {
                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                    this.binding = new DialogNewAppBinding(linearLayout, imageView, textView, textView2, imageView2);
                                    return linearLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public NewAppDialog(Context context, NewAppModel newAppModel) {
        super(context, newAppModel);
    }

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public void initArg(Context context, Object... objArr) {
        // Expects the NewAppModel as the only argument, as passed by the constructor.
        this.new_app = (NewAppModel) objArr[0];
    }

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public void initUi(View view) {
        this.binding.itemTitle.setText(this.new_app.new_app_text);
        ImageView imageView = this.binding.itemView;
        String str = this.new_app.new_app_icon;
        AppLog.log("TAG_GLIDE", " url_1  " + str);
        // Only icons given as web addresses are loaded
        if (str != null && str.startsWith("http")) {
            ShareUtils.loadImage(imageView, str);
        }
        this.binding.btCancel.setOnClickListener(new NewAppDialogClickListener(this, 0));
        this.binding.btOpenApp.setOnClickListener(new NewAppDialogClickListener(this, 1));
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
            String str = this.new_app.new_app_link;
            if (str == null) {
                str = "";
            }
            String url = !str.startsWith("http://") && !str.startsWith("https://") ? "http://".concat(str) : str;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // No ActivityNotFoundException is caught here, unlike the policy link in
            // DialogActionListener.
            this.binding.itemTitle.getContext().startActivity(intent);
        }
    }

    void handleCancelButton(View view) {
        clickBt(view);
    }

    void handleOpenApp(View view) {
        clickBt(view);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void dismiss() {
    }
}
