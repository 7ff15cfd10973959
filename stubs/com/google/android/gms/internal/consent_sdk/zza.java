/* Stand-in for Google UMP's internal component (consent_sdk.zza), which can't be had here: one consent state per application and its privacy-options form. */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;

public final class zza {
    private static zza instance;
    private final Context appContext;
    private final zzj consentInformation = new zzj();

    private zza(Context appContext) {
        this.appContext = appContext;
    }

    // A new application (as in each test) gets a new consent state.
    public static synchronized zza zza(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new zza(appContext);
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }

    // The privacy-options form presenter.
    public zza zzc() {
        return this;
    }

    // Shows the privacy-options form; the user closing it dismisses it without error.
    public void zze(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        form(activity, "Privacy options", () -> { }, listener);
    }

    // A plain form over the activity; the user closing it (its button or back) answers it.
    static void form(Activity activity, String title, Runnable answer, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("The consent SDK's form (a stand-in)")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> {
                    answer.run();
                    listener.onConsentFormDismissed(null);
                })
                .show());
    }
}
