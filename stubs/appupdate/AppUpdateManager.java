/* Stand-in for Play In-App Update's AppUpdateManager, which can't be had here: there is no store, so the newest version known is the installed one (no update available). */
package appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManager {
    private final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long installed = info.getLongVersionCode();
            return Tasks.forResult(new AppUpdateInfo(info.packageName, installed, installed));
        } catch (PackageManager.NameNotFoundException e) {
            return Tasks.forException(e);
        }
    }

    // Starts the store's update screen; false when the info allows no update of that type.
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        return info.isUpdateTypeAllowed(updateType);
    }
}
