/*
 * Owns the dialogs shown over the main activity and routes download requests through permission
 * checks and ads. dismissDialogs and setProgressVisible close dialogs only while the activity is
 * active, then drop their references, so a later show builds a fresh dialog. startDownloads runs a
 * DownloadItemsTask on a new thread. showAdThenDownload chooses between an interstitial and a
 * rewarded ad, based on the items' quality and a remote config flag, before the download callback
 * runs.
 */
package app.dialog;

import android.app.Dialog;
import android.util.Log;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.DownloadItemsTask;

import com.video.videodownloader_appdl_lite.App;
import com.video.videodownloader_appdl_lite.ads.Ads;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;
import com.video.videodownloader_appdl_lite.ui.base.BaseActivity;
import com.video.videodownloader_appdl_lite.ui.dialog.ActionDialog;
import com.video.videodownloader_appdl_lite.ui.dialog.DialogSelectImageFromSlide;
import com.video.videodownloader_appdl_lite.ui.dialog.ProgressDialog;

import handlers.ShowAdCallback;
import app.callback.DownloadRequestCallback;
import app.util.AdManager;
import model.VideoItem;
import config.RemoteConfig;

import java.util.ArrayList;

public final class DialogManager {

    public MainActivity activity;

    /**
     * Set when the progress dialog is created; the hide branch of setProgressVisible leaves it as
     * is.
     */
    public boolean progressShowing;

    public DialogSelectImageFromSlide imageSelectDialog;

    public ActionDialog downloadProgressDialog;

    public ProgressDialog progressDialog;
    public AppCompatDialog selectMediaDialog;

    /**
     * All four dialogs are handled the same way. Only a dialog that is currently showing is
     * touched, so one built but never shown keeps its reference.
     */
    public static void dismissDialogs(DialogManager manager) {
        Dialog dialog = manager.downloadProgressDialog;
        BaseActivity baseActivity = manager.activity;

        // Download progress
        if (dialog != null && dialog.isShowing()) {
            try {
                // Dismissing is skipped while the activity is not active, and any exception from
                // it is swallowed. The reference is still cleared below, whether or not dismiss
                // ran.
                if (baseActivity.active) {
                    manager.downloadProgressDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
            if (manager.downloadProgressDialog != null) {
                manager.downloadProgressDialog = null;
            }
        }

        // Progress
        dialog = manager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                if (baseActivity.active) {
                    manager.progressDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
            if (manager.progressDialog != null) {
                manager.progressDialog = null;
            }
        }

        // Select media
        dialog = manager.selectMediaDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                if (baseActivity.active) {
                    manager.selectMediaDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
            if (manager.selectMediaDialog != null) {
                manager.selectMediaDialog = null;
            }
        }

        // Select Image
        dialog = manager.imageSelectDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                if (baseActivity.active) {
                    manager.imageSelectDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
            if (manager.imageSelectDialog != null) {
                manager.imageSelectDialog = null;
            }
        }
    }

    public final void setProgressVisible(boolean visible) {
        MainActivity activity = this.activity;
        boolean hasActivity = activity != null;
        App app = (App) App.context;

        try {
            if (visible) {
                // An already showing progress dialog is kept, so repeated show calls do not stack
                // spinners.
                Dialog dialog = progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    return;
                }

                if (hasActivity) {
                    progressShowing = true;
                    // The dialog is created even while the activity is inactive, but then not
                    // shown. Because it is not showing, the next show call builds another one.
                    this.progressDialog = new ProgressDialog(activity);
                    if (this.activity.active) {
                        this.progressDialog.show();
                    }
                }
            } else {
                Dialog dialog = progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    if (this.activity.active) {
                        progressDialog.dismiss();
                    }
                    if (progressDialog != null) {
                        progressDialog = null;
                    }
                }
            }
        } catch (Exception e) {
            // Failures while showing or hiding are printed and swallowed, so callers never see
            // them.
            e.printStackTrace();
        }
    }

    public final void startDownloads(ArrayList items) {
        // Without an activity or permission nothing happens here; unlike showAdThenDownload, no
        // permission request is made.
        if (this.activity != null && this.activity.checkPermissions()) {
            new Thread(new DownloadItemsTask(12, this, items)).start();
        }
    }

    public static void showAdThenDownload(DialogManager manager, ArrayList items) {
        MainActivity activity = manager.activity;
        if (activity == null) {
            return;
        }
        if (activity.checkPermissions()) {
            boolean needsRewardedAd = false;
            // Any item with quality 1 or 2 marks the batch for a rewarded ad. For qualities 0 and
            // 2 the flag becomes true; for 0 and 3 it stays false.
            for (VideoItem item : (ArrayList<VideoItem>) items) {
                int quality = item.quality;
                if (quality != 2 && quality != 1) {
                    continue;
                }
                needsRewardedAd = true;
            }
            // Batches without such items, or with the remote rewarded flag off, take the
            // interstitial path with a ShowAdCallback.
            if (!needsRewardedAd || !RemoteConfig.getInstance().getBoolean("admob_rewarded_enable")) {
                AdManager.showInterstitial(activity, new ShowAdCallback(8, manager, items));
                return;
            }
            DownloadRequestCallback rewardedCallback = new DownloadRequestCallback(manager, items, 29);

            Log.d("AD_HELPER_LOG", "showRewardedAdsForHd: ");

            String name = AdManager.getAdsName();
            Log.d("AD_HELPER_LOG", "showInterstitial  name: " + name);

            // The rewarded ad is tried only for the ad network name matched here, ignoring case.
            // Returning after it leaves completion to that ad flow.
            if (name.equalsIgnoreCase("google")) {
                try {
                    if (!RemoteConfig.getInstance().getBoolean("admob_rewarded_enable")) {

                    } else {
                        Ads.showRewardedForHd(activity, rewardedCallback);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached when no rewarded ad was shown, including when the attempt threw, so the
            // download callback still runs without the ad.
            rewardedCallback.onComplete();
            return;
        }
        // Without permission the download is dropped, and only a permission request with rationale
        // is made.
        activity.requestPermissionWithRationale();
    }
}
