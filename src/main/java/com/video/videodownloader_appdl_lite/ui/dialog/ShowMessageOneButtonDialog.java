/*
 * Shows a message with an optional title, an optional body, one confirm button, a close icon and
 * an optional icon. Both constructors pass their values to BaseDialog in the order title, body,
 * confirmText, action, icon, and initArg reads them back by those positions. initUi hides an empty
 * title or body, applies the confirm text and icon when present, and wires OK (action 0) and close
 * (action 1) to MessageDialogClickListener.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.base.BaseDialog;
import com.video.videodownloader_appdl_lite.ui.base.DialogAction;
import supportlinks.SupportLinksBinding;

public final class ShowMessageOneButtonDialog extends BaseDialog {

    public SupportLinksBinding binding;

    /**
     * Null when the short constructor is used, in which case both buttons only dismiss.
     */
    public MessageDialogListener callback;

    /**
     * Empty strings and -1 are the defaults kept until initArg overwrites them.
     */
    public String title = "";
    public String body = "";
    public String confirmText = "";
    public int iconRes = -1;

    /**
     * Defaults the confirm text to "Ok" and passes no action.
     */
    public ShowMessageOneButtonDialog(Context context, String title, String body, int icon) {
        this(context, title, body, "Ok", icon, null);
    }

    public ShowMessageOneButtonDialog(Context context, String title, String body, String confirmText, int icon, DialogAction action) {
        // This argument order must match the indices used in initArg: title 0, body 1, confirmText
        // 2, action 3, icon 4.
        super(context, title, body, confirmText, action, icon);
    }

    @Override
    public final View initBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_show_message_one_bt, null, false);
        // id tracks the view being looked up, so the exception names the first missing one.
        int id = R.id.ivClose;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (closeIcon != null) {
            id = R.id.iv_ic_def_error;
            ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_ic_def_error);
            if (errorIcon != null) {
                id = R.id.tv_body_message;
                TextView bodyMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_body_message);
                if (bodyMessage != null) {
                    id = R.id.tv_ok;
                    TextView okButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ok);
                    if (okButton != null) {
                        id = R.id.tv_title_message;
                        TextView titleMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_message);
                        if (titleMessage != null) {
                            // The root is cast to RelativeLayout, so the layout's root must be
                            // one.
                            binding = new SupportLinksBinding((RelativeLayout) view, closeIcon, errorIcon, bodyMessage, okButton, titleMessage, 0);
                            return view;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initArg(Context context, Object... args) {
        // Fewer than five arguments throws ArrayIndexOutOfBoundsException, and an element of the
        // wrong type throws ClassCastException.
        title = (String) args[0];
        body = (String) args[1];
        confirmText = (String) args[2];
        callback = (MessageDialogListener) args[3];
        // Unboxes an Integer; a null fifth argument throws NullPointerException.
        iconRes = (int) args[4];
    }

    @Override
    public final void initUi(View view) {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // A null or empty title sets the view to GONE, so it takes no space in the layout.
        if (title != null && !title.isEmpty()) {
            binding.tvTitleMessage.setText(title);
        }else {
            binding.tvTitleMessage.setVisibility(View.GONE);
        }

        if (body != null && !body.isEmpty()) {
            binding.tvBodyMessage.setText(body);
        } else {
            binding.tvBodyMessage.setVisibility(View.GONE);
        }

        // A null or empty confirmText leaves whatever label the layout defines.
        if (confirmText != null && !confirmText.isEmpty()) {
            binding.tvOk.setText(confirmText);
        }

        binding.tvOk.setOnClickListener(new MessageDialogClickListener(this, 0));
        binding.ivClose.setOnClickListener(new MessageDialogClickListener(this, 1));

        // Only a positive id replaces the layout's image. Example: the default -1, or 0, skips the
        // call.
        if (iconRes > 0) binding.ivErrorIcon.setImageResource(iconRes);
    }

}
