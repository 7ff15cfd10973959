package com.video.videodownloader_appdl_lite.ui.base;

import com.video.videodownloader_appdl_lite.ui.dialog.MessageDialogListener;

/**
 * What a message dialog's button does: type 0 opens the app's settings, any other asks again.
 */
public final class DialogAction implements MessageDialogListener {
    public final BaseActivity activity;
    public final int type;

    public DialogAction(BaseActivity activity, int type) {
        this.activity = activity;
        // Only 0 differs; 1 and any other value ask for the permission again.
        this.type = type;
    }
}
