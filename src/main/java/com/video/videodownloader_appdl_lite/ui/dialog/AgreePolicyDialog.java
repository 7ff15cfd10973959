/*
 * Policy-agreement dialog. initArg keeps the PolicyAgreementCallback from the first argument.
 * initBinding inflates the agree-policy layout and builds a ProgressOrPolicyDialogBinding from
 * seven required children. initUi loads the selected and unselected icons and gives five of the
 * bound views their own DialogActionListener. The listeners hold this dialog, so they can reach
 * its public fields for the icons, agreed, invokeAutoPaste and callback.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.fragment.PolicyAgreementCallback;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.base.BaseDialog;

public final class AgreePolicyDialog extends BaseDialog {
    public com.google.android.material.datepicker.ProgressOrPolicyDialogBinding binding;
    /**
     * Loaded in initUi together with selectedIcon, and null before that runs.
     */
    public Drawable noSelectedIcon;
    public Drawable selectedIcon;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean agreed;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean invokeAutoPaste;
    public PolicyAgreementCallback callback;

    public AgreePolicyDialog(Context context, Object[] args) {
        super(context, args);
    }

    @Override
    public View initBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_show_agree_inner_policy, null, false);
        // Tracks the id of the child view being looked up, for the error message
        int id = R.id.bt_agree;
        // Each required child is looked up in turn; the first one missing ends the chain and
        // reaches the throw with that id still in id.
        TextView agreeButton = (TextView) ViewBindings.findChildViewById(view, R.id.bt_agree);
        if (agreeButton != null) {
            id = R.id.bt_cancel;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, R.id.bt_cancel);
            if (cancelButton != null) {
                id = R.id.cb_select_ok;
                ImageView selectIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.cb_select_ok);
                if (selectIcon != null) {
                    id = R.id.ivClose;
                    ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                    if (closeIcon != null) {
                        id = R.id.tv_body_message;
                        TextView bodyMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_body_message);
                        if (bodyMessage != null) {
                            id = R.id.tv_select_ok;
                            TextView selectText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_select_ok);
                            if (selectText != null) {
                                id = R.id.tv_title_message;
                                TextView titleMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_message);
                                if (titleMessage != null) {
                                    // The root must be a RelativeLayout, or the cast throws
                                    // ClassCastException. The seven children are passed to the
                                    // binding in lookup order.
                                    RelativeLayout root = (RelativeLayout) view;
                                    binding = new com.google.android.material.datepicker.ProgressOrPolicyDialogBinding(root, agreeButton,
                                            cancelButton, selectIcon, closeIcon, bodyMessage, selectText,
                                            titleMessage, 3);
                                    switch (3) {
                                        default:
                                            return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; the message names the resource of the last id
        // assigned to id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void initArg(Context context, Object... args) {
        this.callback = (PolicyAgreementCallback) args[0];
    }

    @Override
    public void initUi(View view) {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        noSelectedIcon = getContext().getResources().getDrawable(R.drawable.ic_no_selected);
        selectedIcon = getContext().getResources().getDrawable(R.drawable.ic_selected);
        ((ImageView)binding.d).setOnClickListener(new DialogActionListener(this, 0));
        ((TextView)binding.g).setOnClickListener(new DialogActionListener(this, 1));
        ((ImageView)binding.e).setOnClickListener(new DialogActionListener(this, 2));
        ((TextView)binding.c).setOnClickListener(new DialogActionListener(this, 3));
        ((TextView)binding.b).setOnClickListener(new DialogActionListener(this, 4));
    }
}
