package com.video.videodownloader_appdl_lite.ui.dialog;

import android.view.View;

import app.fragment.UnsupportedLinkDialogCallback;
import app.fragment.HomeFragment;

/**
 * Both actions clear the home input, refresh, and then dismiss the dialog.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    // selects which view this listener was attached to; both run the same action
    public final int action;
    public final ActionDialog dialog;
    public ClearTextClickListener(ActionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                // dialog.data must be an UnsupportedLinkDialogCallback or null; null skips clearing
                // but still dismisses.
                UnsupportedLinkDialogCallback callback = (UnsupportedLinkDialogCallback) dialog.data;
                if (callback != null) {
                    HomeFragment homeFragment = callback.fragment;
                    homeFragment.binding.etPasteALink.setText("");
                    homeFragment.resetPreview();
                }
                dialog.dismiss();

                break;
            }
            default: {
                UnsupportedLinkDialogCallback callback = (UnsupportedLinkDialogCallback) dialog.data;
                if (callback != null) {
                    HomeFragment homeFragment = callback.fragment;
                    homeFragment.binding.etPasteALink.setText("");
                    homeFragment.resetPreview();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
