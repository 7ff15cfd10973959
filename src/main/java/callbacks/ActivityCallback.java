package callbacks;

import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;

import consent.ConsentManager;
import logging.AppLog;

/**
 * The main screen's answer to the update check's failure and to the consent step's end: once
 * consent is settled the privacy-options entry shows when the user must be offered it.
 */
public final class ActivityCallback implements OnFailureListener {
    public final MainActivity activity;

    public ActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        AppLog.log("APP_UPDATE", "update check failed: " + e);
    }

    /**
     * Runs whether or not the form succeeded: an error is only logged, and the privacy entry is
     * still checked.
     */
    public void onConsentGathered(FormError error) {
        if (error != null) {
            AppLog.log("CONSENT", error.getErrorCode() + " " + error.getMessage());
        }
        ConsentInformation info = ConsentManager.instance.consentInformation;
        // Only REQUIRED shows the entry; nothing here hides it, so once shown it stays visible.
        if (info.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            activity.binding.tvPrivacyPolicyAd.setVisibility(View.VISIBLE);
        }
    }
}
