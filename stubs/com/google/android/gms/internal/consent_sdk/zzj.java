/* Stand-in for Google UMP's internal ConsentInformation (consent_sdk.zzj), which can't be had here: no form is required unless a test or the Launcher's -Dconsent=required calls setFormRequired(true). */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import requests.ConsentRequestParams;

public final class zzj implements ConsentInformation, ConsentForm {
    private static volatile boolean formRequired;
    private int status = UNKNOWN;
    private PrivacyOptionsRequirementStatus privacyOptions = PrivacyOptionsRequirementStatus.UNKNOWN;

    // For tests: whether the consent "server" asks for a consent form (and privacy options).
    public static void setFormRequired(boolean required) {
        formRequired = required;
    }

    /**
     * The params are ignored and failure is never called here; UMP reports update errors to the
     * failure listener.
     */
    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParams params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!formRequired) {
                    status = NOT_REQUIRED;
                } else if (status != OBTAINED) {
                    status = REQUIRED;
                }
                privacyOptions = formRequired ? PrivacyOptionsRequirementStatus.REQUIRED
                        : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
            }
            success.onConsentInfoUpdateSuccess();
        });
    }

    // The consent form: shown only when consent is required; the user answering it gives consent.
    @Override
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        if (getConsentStatus() != REQUIRED) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
            return;
        }
        zza.form(activity, "Consent", () -> {
            synchronized (this) {
                status = OBTAINED;
            }
        }, listener);
    }

    @Override
    public synchronized int getConsentStatus() {
        return status;
    }

    @Override
    public synchronized PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptions;
    }
}
