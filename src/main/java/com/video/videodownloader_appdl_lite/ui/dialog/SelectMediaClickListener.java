package com.video.videodownloader_appdl_lite.ui.dialog;

import android.view.View;

/**
 * Type 0 (Save) confirms, 1 (close) dismisses, and any other value (the Slideshow row) opens slides.
 */
public final class SelectMediaClickListener implements View.OnClickListener {
    // selects which dialog handler runs on click
    public final int type;
    public final DialogSelectMedia dialog;

    public SelectMediaClickListener(DialogSelectMedia dialogSelectMedia, int type) {
        this.type = type;
        this.dialog = dialogSelectMedia;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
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
