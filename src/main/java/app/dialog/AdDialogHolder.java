package app.dialog;

import com.video.videodownloader_appdl_lite.ui.dialog.SelectImageListener;

/**
 * Keeps the DialogHelperHolder reference for the select-image listener.
 */
public final class AdDialogHolder implements SelectImageListener {

    public final DialogHelperHolder helper;

    public AdDialogHolder(DialogHelperHolder helper) {
        this.helper = helper;
    }
}
