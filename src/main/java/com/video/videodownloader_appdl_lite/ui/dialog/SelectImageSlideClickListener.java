package com.video.videodownloader_appdl_lite.ui.dialog;

import android.view.View;

/**
 * Routes clicks to one of the dialog's handlers; action 0 to 4 picks a handler, any other
 * value runs handleBack.
 */
public final class SelectImageSlideClickListener implements View.OnClickListener {
    // selects which dialog handler runs on click
    public final int action;
    public final DialogSelectImageFromSlide dialog;

    public SelectImageSlideClickListener(DialogSelectImageFromSlide dialog, int action) {
        this.action = action;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                dialog.handleSelectAllCheck(v);
                break;
            case 1:
                dialog.handleSelectAllText(v);
                break;
            case 2:
                dialog.handleSave(v);
                break;
            case 3:
                dialog.handleCancel(v);
                break;
            case 4:
                dialog.handleClose(v);
                break;
            // Any action outside 0 to 4 (5 is iv_back) lands here and closes the dialog.
            default:
                dialog.handleBack(v);
                break;
        }
    }
}
