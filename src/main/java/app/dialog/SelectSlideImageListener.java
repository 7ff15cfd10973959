package app.dialog;

import com.video.videodownloader_appdl_lite.ui.dialog.SelectImageListener;

/**
 * The slide image dialog's listener: keeps the select-media listener whose DialogManager starts
 * the downloads of the chosen images.
 */
public final class SelectSlideImageListener implements SelectImageListener {

    /**
     * Downloads reach the DialogManager through mediaListener, one step away.
     */
    public final SelectMediaListener mediaListener;

    public SelectSlideImageListener(SelectMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }
}
