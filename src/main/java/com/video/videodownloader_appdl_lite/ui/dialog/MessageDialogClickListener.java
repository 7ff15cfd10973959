/*
 * Handles clicks in the one-button message dialog. It reads the dialog's callback and, when one is
 * set, treats it as a DialogAction whose activity either opens app settings or requests storage
 * permission. Then it dismisses the dialog. ShowMessageOneButtonDialog attaches action 0 to its OK
 * text and action 1 to its close icon, and both branches run the same steps.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.view.View;

import com.video.videodownloader_appdl_lite.ui.base.BaseActivity;
import com.video.videodownloader_appdl_lite.ui.base.DialogAction;

public final class MessageDialogClickListener implements View.OnClickListener {
    // selects which view this listener was attached to; both run the same action
    public final int action;
    public final ShowMessageOneButtonDialog dialog;

    public MessageDialogClickListener(ShowMessageOneButtonDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                ShowMessageOneButtonDialog dialog = this.dialog;
                // The callback comes from the fourth argument that
                // ShowMessageOneButtonDialog.initArg reads; its short constructor leaves it null.
                MessageDialogListener listener = dialog.callback;
                if (listener != null) {
                    // The listener must be a DialogAction or this cast throws; type 0 opens app
                    // settings and any other type calls requestStoragePermission.
                    DialogAction dialogAction = (DialogAction) listener;
                    BaseActivity activity = dialogAction.activity;
                    if (dialogAction.type != 0) {
                        activity.requestStoragePermission();
                    } else {
                        activity.openApplicationSettings();
                    }
                }
                // Dismissal happens whether or not a callback exists, so a dialog without an
                // action still closes on click.
                dialog.dismiss();
                return;
            }
            default: {
                // The close icon (action 1) lands here and runs the same settings-or-permission
                // step as OK before it dismisses.
                ShowMessageOneButtonDialog dialog = this.dialog;
                MessageDialogListener listener = dialog.callback;
                if (listener != null) {
                    DialogAction dialogAction = (DialogAction) listener;
                    BaseActivity activity = dialogAction.activity;
                    if (dialogAction.type != 0) {
                        activity.requestStoragePermission();
                    } else {
                        activity.openApplicationSettings();
                    }
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
