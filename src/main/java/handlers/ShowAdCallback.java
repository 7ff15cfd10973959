package handlers;

import java.util.ArrayList;

import app.callback.DownloadRequestCallback;
import app.dialog.DialogManager;

/**
 * After the interstitial closes (or none is shown) the chosen items download: type 8 carries the
 * DialogManager as receiver, any other a DownloadRequestCallback whose target it is.
 */
public final class ShowAdCallback {
    public final int type;
    public final Object receiver;
    public final Object payload;

    public ShowAdCallback(int type, Object receiver, Object payload) {
        this.type = type;
        this.receiver = receiver;
        this.payload = payload;
    }

    public void onAdClosed() {
        // ClassCastException follows if receiver or its target has another type.
        DialogManager manager = type == 8 ? (DialogManager) receiver : (DialogManager) ((DownloadRequestCallback) receiver).target;
        // payload must be the ArrayList of chosen items.
        manager.startDownloads((ArrayList) payload);
    }
}
