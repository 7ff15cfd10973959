package com.video.videodownloader_appdl_lite.ui.dialog;

import android.view.View;

/**
 * Routes clicks to one of the dialog's static handlers; type 0 to 4 picks a handler, any other
 * value runs onDoneClick.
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
            // Any type outside 0 to 4 lands here, so an unknown type still completes the dialog.
            default:
                dialog.handleBack(v);
                break;
        }
    }
}
