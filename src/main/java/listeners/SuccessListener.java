package listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;

import appupdate.AppUpdateInfo;
import callbacks.ActivityCallback;

/**
 * Selector 7: consent info updated, so the consent form shows if required and then the consent
 * step ends; selector 10: an available update starts the update flow (request code 2211).
 */
public final class SuccessListener implements OnSuccessListener<Object>, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int selector;
    public final MainActivity activity;
    public final Object target;

    public SuccessListener(int selector, MainActivity activity, Object target) {
        this.selector = selector;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The form's error is null when it closed without error; the step ends either way.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, error -> ((ActivityCallback) target).onConsentGathered(error));
    }

    @Override
    public void onSuccess(Object result) {
        // result must be an AppUpdateInfo, or the cast throws.
        AppUpdateInfo info = (AppUpdateInfo) result;
        // Only immediate updates start; an update that allows only other types is skipped.
        if (info.updateAvailability() == AppUpdateInfo.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateInfo.IMMEDIATE)) {
            // The outcome comes back to the activity's onActivityResult under request code 2211.
            activity.updateManager.startUpdateFlowForResult(info, AppUpdateInfo.IMMEDIATE, activity, 2211);
        }
    }
}
