/* Stand-in for Play In-App Update's AppUpdateManager, which can't be had here: there is no store, so the newest version known is the installed one (no update available) unless a test sets storeVersionCode. */
package appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManager {
    // For tests: the version the store offers (0: none newer than the installed one).
    public static volatile long storeVersionCode;
    private final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long installed = info.getLongVersionCode();
            return Tasks.forResult(new AppUpdateInfo(info.packageName, installed, Math.max(installed, storeVersionCode)));
        } catch (PackageManager.NameNotFoundException e) {
            return Tasks.forException(e);
        }
    }

    // Starts the store's update screen; false when the info allows no update of that type.
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        // Opens the store page by a plain intent, unlike Play, which starts its own update flow.
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + info.packageName())), requestCode);
        return true;
    }
}
