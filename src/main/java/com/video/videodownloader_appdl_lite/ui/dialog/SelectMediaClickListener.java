package com.video.videodownloader_appdl_lite.ui.dialog;

import android.view.View;

/**
 * Action 0 (Save) confirms, 1 (close) dismisses, and any other value (the Slideshow row) opens slides.
 */
public final class SelectMediaClickListener implements View.OnClickListener {
    // selects which dialog handler runs on click
    public final int action;
    public final DialogSelectMedia dialog;

    public SelectMediaClickListener(DialogSelectMedia dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                dialog.handleConfirm(v);
                break;
            case 1:
                dialog.handleDismiss(v);
                break;
            default:
                dialog.handleSlidesClick(v);
                break;
        }
    }
}
