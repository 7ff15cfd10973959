/*
 * Passes a failed consent-info update on to the activity callback, so the consent step ends with
 * that error.
 */
package handlers;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import callbacks.ActivityCallback;

/** Selector 18: a failed consent update ends the consent step with its error. */
public final class FailureForwarder implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ActivityCallback callback;
    public final int selector;

    public FailureForwarder(ActivityCallback callback, int selector) {
        this.callback = callback;
        this.selector = selector;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // SuccessListener also calls onConsentGathered after the consent form, so the callback
        // must handle a result from either path.
        callback.onConsentGathered(error);
    }
}
