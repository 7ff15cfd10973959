package app.dialog;

import com.video.videodownloader_appdl_lite.ui.dialog.MediaListener;

/**
 * The select-media dialog's listener: keeps the DialogManager that closes the dialog and starts
 * the downloads.
 */
public final class SelectMediaListener implements MediaListener {

    /**
     * This is final, so the listener always acts on the DialogManager it was given.
     */
    public final DialogManager dialogManager;

    public SelectMediaListener(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }
}
