package com.video.videodownloader_appdl_lite.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.videodownloader_appdl_lite.R;

import app.fragment.PolicyAgreementCallback;

/**
 * One click listener for the policy dialog's controls, choosing behaviour by the action index
 * given at creation.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final AgreePolicyDialog dialog;

    public DialogActionListener(AgreePolicyDialog agreePolicyDialog, int i) {
        this.action = i;
        this.dialog = agreePolicyDialog;
    }

    @Override
    public final void onClick(View view) {
        AgreePolicyDialog agreePolicyDialog = this.dialog;
        switch (this.action) {
            case 0:
                // Toggling the check enables the agree button only while agreed is true, and swaps
                // the check icon to match.
                boolean z = !agreePolicyDialog.agreed;
                agreePolicyDialog.agreed = z;
                ((TextView) agreePolicyDialog.binding.b).setEnabled(z);
                ((ImageView) agreePolicyDialog.binding.d).setImageDrawable(agreePolicyDialog.agreed ? agreePolicyDialog.selectedIcon : agreePolicyDialog.noSelectedIcon);
                return;
            case 1:
                try {
                    // Opens the policy link in a browser; with no app to handle it the click is
                    // silently ignored.
                    agreePolicyDialog.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(agreePolicyDialog.getContext().getString(R.string.link_policy))));
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
            // Actions 2 and 3 both report refusal; every other index reports agreement.
            case 2:
                PolicyAgreementCallback policyAgreementCallback = agreePolicyDialog.callback;
                if (policyAgreementCallback != null) {
                    policyAgreementCallback.setPolicyAgreed(false);
                    return;
                }
                return;
            case 3:
                PolicyAgreementCallback policyAgreementCallback2 = agreePolicyDialog.callback;
                if (policyAgreementCallback2 != null) {
                    policyAgreementCallback2.setPolicyAgreed(false);
                    return;
                }
                return;
            default:
                PolicyAgreementCallback policyAgreementCallback3 = agreePolicyDialog.callback;
                if (policyAgreementCallback3 != null) {
                    policyAgreementCallback3.setPolicyAgreed(true);
                    return;
                }
                return;
        }
    }
}
