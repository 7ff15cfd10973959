/*
 * Handles clicks for the policy agreement dialog, where each listener holds the dialog and an
 * integer code that picks what the click does. Code 0 flips the dialog's agreed flag and refreshes
 * two bound views from it. Code 1 opens the policy link. Codes 2 and 3 report refusal to the
 * dialog's callback, and any other code reports acceptance. All state is read and written directly
 * on the dialog's public fields.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.videodownloader_appdl_lite.R;

import app.fragment.PolicyAgreementCallback;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final AgreePolicyDialog dialog;

    public DialogActionListener(AgreePolicyDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AgreePolicyDialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                // The view in binding.b is enabled only while agreed is true, and the icon follows
                // the same flag, so a second tap reverses both.
                boolean agreed = !dialog.agreed;
                dialog.agreed = agreed;
                ((TextView) dialog.binding.b).setEnabled(agreed);
                ((ImageView) dialog.binding.d).setImageDrawable(dialog.agreed ? dialog.selectedIcon : dialog.noSelectedIcon);
                return;
            case 1:
                try {
                    dialog.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.getContext().getString(R.string.link_policy))));
                    return;
                } catch (ActivityNotFoundException ignored) {
                    return;
                }
            case 2: {
                // When no callback is set, the refusal is simply dropped.
                PolicyAgreementCallback callback = dialog.callback;
                if (callback != null) {
                    callback.setPolicyAgreed(false);
                    return;
                }
                return;
            }
            case 3: {
                PolicyAgreementCallback callback = dialog.callback;
                if (callback != null) {
                    callback.setPolicyAgreed(false);
                    return;
                }
                return;
            }
            default: {
                PolicyAgreementCallback callback = dialog.callback;
                if (callback != null) {
                    callback.setPolicyAgreed(true);
                    return;
                }
                return;
            }
        }
    }
}
