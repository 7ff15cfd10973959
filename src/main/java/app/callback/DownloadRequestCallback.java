/*
 * Serves as a holder of two views, as the listener of a link's video-info request, or as the ad
 * callback that resumes downloads, depending on the constructor used. The listener methods all
 * work on a DialogManager target. Loading toggles its progress view, and an error closes its
 * dialogs and shows a message on its activity. A new-app answer opens NewAppDialog, and loaded
 * videos open DialogSelectMedia with a SelectMediaListener over the same manager. On the ad side,
 * startDownloads runs with the stored list whether the reward completes or the ad fails.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.video.videodownloader_appdl_lite.api.sss.models.db.slide.SlideModel;
import com.video.videodownloader_appdl_lite.api.sss.models.trend.NewAppModel;
import com.video.videodownloader_appdl_lite.ui.dialog.DialogSelectMedia;
import com.video.videodownloader_appdl_lite.ui.dialog.NewAppDialog;

import java.util.ArrayList;

import app.dialog.SelectMediaListener;
import app.dialog.DialogManager;
import listeners.VideoInfoListener;
import ui.ads.AdShowListener;

/**
 * R8-merged small classes told apart by their kind: 27 the splash binding (root, imageView),
 * 28 the link request's listener (target is the DialogManager), 29 the rewarded-ad callback of
 * an HD download (target, list); the one-argument form wraps another for the request.
 */
public class DownloadRequestCallback implements VideoInfoListener, AdShowListener {
    public final int kind;
    public Object target;
    public Object callback;
    public Dialog dialog;
    public String link;
    public ArrayList list;
    public View root;
    public Object imageView;

    public DownloadRequestCallback(int kind, View root, Object imageView) {
        this.kind = kind;
        this.root = root;
        this.imageView = imageView;
    }

    public DownloadRequestCallback(DialogManager target, String link, int kind) {
        this.kind = kind;
        this.target = target;
        this.link = link;
    }

    public DownloadRequestCallback(DialogManager target, ArrayList list, int kind) {
        this.kind = kind;
        this.target = target;
        this.list = list;
    }

    public DownloadRequestCallback(DownloadRequestCallback inner) {
        this.kind = inner.kind;
        this.callback = inner;
    }

    /**
     * Each listener method relies on this cast, so target must be a DialogManager by the time any
     * of them runs.
     */
    private DialogManager manager() {
        return (DialogManager) target;
    }

    @Override
    public void showLoading(boolean show) {
        manager().setProgressVisible(show);
    }

    @Override
    public void showError(String title, String message, String where, String url) {
        // dismissDialogs runs even when the activity is gone; only the error message needs the
        // activity.
        DialogManager.dismissDialogs(manager());
        if (manager().activity != null) {
            manager().activity.showErrorString(title, message, where, url, "");
        }
    }

    @Override
    public void showNewApp(NewAppModel model) {
        manager().setProgressVisible(false);
        // The dialog is built only for an attached, active activity; otherwise the answer is
        // dropped once the progress view is hidden.
        if (manager().activity != null && manager().activity.active) {
            new NewAppDialog(manager().activity, model).show();
        }
    }

    @Override
    public void onVideosLoaded(ArrayList items, SlideModel slide) {
        DialogManager manager = manager();
        manager.setProgressVisible(false);
        if (manager.activity == null) {
            return;
        }
        // A null or empty list is reported as an error with the request's link, so the chooser
        // never opens with nothing in it.
        if (items == null || items.isEmpty()) {
            showError(null, "Nothing to download", "onVideosLoaded empty", link);
            return;
        }
        // The dialog is kept on the manager even when the activity is inactive; it just isn't
        // shown now.
        manager.selectMediaDialog = new DialogSelectMedia(manager.activity, items, slide, new SelectMediaListener(manager));
        if (manager.activity.active) {
            manager.selectMediaDialog.show();
        }
    }

    /** The reward was earned (or no ad could be shown): the download goes on. */
    public void onComplete() {
        // list comes from the (target, list, kind) constructor and is passed on unchanged.
        manager().startDownloads(list);
    }

    @Override
    public void onAdShowFailed() {
        // A failed ad counts as completion, so the downloads still start when no ad can be shown.
        onComplete();
    }
}
