/*
 * Receives the privacy-options form's dismissal and writes one CONSENT line to the debug log
 * through AppLog.
 */
package forms;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;

import logging.AppLog;

/** Selector 1: logs how the privacy-options form was closed. */
public final class FormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;
    public final int selector;

    public FormDismissedListener(MainActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // A null FormError means the form closed without an error and logs a fixed note. Otherwise
        // the error's message is logged.
        AppLog.log("CONSENT", error == null ? "privacy options closed" : error.getMessage());
    }
}
