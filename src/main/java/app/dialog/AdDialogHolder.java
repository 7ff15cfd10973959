package app.dialog;

import com.video.videodownloader_appdl_lite.ui.dialog.SelectImageListener;

/**
 * Keeps the SelectMediaListener reference for the select-image listener.
 */
public final class AdDialogHolder implements SelectImageListener {

    public final SelectMediaListener helper;

    public AdDialogHolder(SelectMediaListener helper) {
        this.helper = helper;
    }
}
