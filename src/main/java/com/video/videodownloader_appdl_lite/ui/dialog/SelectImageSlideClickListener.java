package com.video.videodownloader_appdl_lite.ui.dialog;

import android.view.View;

/**
 * Routes clicks to one of the dialog's handlers; type 0 to 4 picks a handler, any other
 * value runs handleBack.
 */
public final class SelectImageSlideClickListener implements View.OnClickListener {
    // selects which dialog handler runs on click
    public final int type;
    public final DialogSelectImageFromSlide dialog;

    public SelectImageSlideClickListener(DialogSelectImageFromSlide dialogSelectImageFromSlide, int type) {
        this.type = type;
        this.dialog = dialogSelectImageFromSlide;

    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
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
            // Any type outside 0 to 4 (5 is iv_back) lands here and closes the dialog.
            default:
                dialog.handleBack(v);
                break;
        }
    }
}
