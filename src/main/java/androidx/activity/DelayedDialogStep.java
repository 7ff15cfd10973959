package androidx.activity;

import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;
import com.video.videodownloader_appdl_lite.ui.dialog.ActionDialog;

import app.ui.misc.MiscHelper;
import app.dialog.DialogManager;

/**
 * The app's delayed steps (R8 put them in androidx.activity): 21 shows the new download progress
 * dialog, 22 (2.5 s after the main screen starts) asks for a rating once a video
 * is downloaded, until rated, 23 closes the finished
 * progress dialog.
 */
public final class DelayedDialogStep implements Runnable {
    /**
     * The cast depends on step: a MiscHelper for 21, the MainActivity for 22, and an ActionDialog
     * for any other step.
     */
    public final Object owner;
    public final int step;

    public DelayedDialogStep(Object owner, int step) {
        this.owner = owner;
        this.step = step;
    }

    @Override
    public void run() {
        // Any step other than 21 or 22 closes a dialog, so 23 is handled by default.
        switch (step) {
            case 21: {
                DialogManager manager = (DialogManager) ((MiscHelper) owner).target;
                // This runs later, so the activity may be gone or stopped by now; the dialog is
                // shown only while it is active.
                if (manager.activity != null && manager.activity.active && manager.downloadProgressDialog != null) {
                    manager.downloadProgressDialog.show();
                }
                break;
            }
            case 22: {
                MainActivity activity = (MainActivity) owner;
                if (activity.active && x8.AppSettings.getInstance().prefs.getBoolean("KEY_SHOW_RATE", true)
                        && !com.video.videodownloader_appdl_lite.db.DbHelper.getAllVideoFileInGalleryModels().isEmpty()) {
                    activity.showRateDialog();
                }
                break;
            }
            default: {
                ActionDialog dialog = (ActionDialog) owner;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
