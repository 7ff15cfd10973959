package app.fragment;

import android.app.Dialog;

import x8.AppSettings;

/**
 * Bridges the privacy-policy dialog result back to the owning HomeFragment.
 */
public final class PolicyAgreementCallback {

    public final HomeFragment owner;



    public PolicyAgreementCallback(HomeFragment owner) {
        this.owner = owner;
    }

    /**
     * Saves whether the user agreed to the privacy policy, checks the clipboard
     * if they did, and closes the policy dialog.
     *
     * @param isAccepted A boolean representing whether the user agreed the policy.
     */

    public final void setPolicyAgreed(boolean isAccepted) {
        // Save the user's agreement state.
        AppSettings.getInstance().editor.putBoolean("KEY_SHOW_AGREE_POLICY", isAccepted).commit();

        // If the user accepted the policy, begin clipboard processing.
        if (isAccepted) {
            // The clipboard is read only after consent; on refusal it is never touched.
            owner.checkClipboard();
        }

        // Close the dialog that was showing the privacy policy.
        Dialog policyDialog = owner.policyDialog;
        // Calling dismiss is skipped when the dialog was never created or is already hidden.
        if (policyDialog != null && policyDialog.isShowing()) {
            owner.policyDialog.dismiss();
        }
    }
}
