/*
 * Click handler for the buttons of an ActionDialog in its progress mode, chosen by an action code
 * fixed at construction. Code 0 first closes and releases the download progress dialog held by the
 * DialogManager, reached through the dialog's ProgressHelperHolder, and then closes the
 * ActionDialog. Any other code only closes it.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.app.Dialog;
import android.view.View;

import app.dialog.ProgressHelperHolder;
import app.dialog.DialogManager;
import app.ui.misc.MiscHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final ActionDialog dialog;

    public ActionClickListener(ActionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ActionDialog dialog = this.dialog;
        switch (this.action) {
            case 0: {
                ProgressHelperHolder holder = (ProgressHelperHolder) dialog.data;
                if (holder != null) {
                    MiscHelper owner = holder.progressHelper;
                    DialogManager dialogManager = (DialogManager) owner.target;
                    if (dialogManager.activity != null) {
                        Dialog shown = dialogManager.downloadProgressDialog;
                        // Closes the managed dialog if it is still on screen
                        if (shown != null && shown.isShowing()) {
                            // The dismiss runs only while the manager's activity is active. An
                            // exception from it is printed, and the steps below still run.
                            try {
                                Object current = owner.target;
                                if (((DialogManager) current).activity.active) {
                                    ((DialogManager) current).downloadProgressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The reference is cleared even when the dismiss above was skipped, so
                            // later checks of downloadProgressDialog see null.
                            DialogManager latest = (DialogManager) owner.target;
                            if (latest.downloadProgressDialog != null) {
                                latest.downloadProgressDialog = null;
                            }
                        }
                    }
                }

                // Reached whether or not the holder, the activity or the inner dialog were
                // present.
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
