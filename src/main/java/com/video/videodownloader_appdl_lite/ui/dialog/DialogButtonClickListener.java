package com.video.videodownloader_appdl_lite.ui.dialog;

import android.view.View;

/**
 * Click listener for ActionDialog buttons; every action ends in the same clickBt call with the
 * clicked view.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    // selects which view this listener was attached to; every case forwards to clickBt
    public final int action;
    public final ActionDialog dialog;

    public DialogButtonClickListener(ActionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                dialog.clickBt(v);
                break;
            case 1:
                dialog.clickBt(v);
                break;
            default:
                dialog.clickBt(v);
                break;
        }
    }
}
