package app.dialog;

import com.video.videodownloader_appdl_lite.ui.dialog.MediaListener;

/**
 * Keeps the DialogManager reference for media listener callbacks.
 */
public final class DialogHelperHolder implements MediaListener {

    public final DialogManager helper;

    public DialogHelperHolder(DialogManager helper) {
        this.helper = helper;
    }
}
