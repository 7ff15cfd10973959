package com.video.videodownloader_appdl_lite.ui.dialog;

import android.view.View;

import app.fragment.UnsupportedLinkDialogCallback;
import app.fragment.HomeFragment;

/**
 * Both types clear the home input, refresh, and then dismiss the dialog.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    // selects which view this listener was attached to; both run the same action
    public final int type;
    public final ActionDialog dialog;
    public ClearTextClickListener(ActionDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                int i = ActionDialog.MODE_PROGRESS;
                // dialog.data must be an UnsupportedLinkDialogCallback or null; null skips clearing but still
                // dismisses.
                UnsupportedLinkDialogCallback callback = (UnsupportedLinkDialogCallback) dialog.data;
                if (callback != null) {
                    HomeFragment homeFragment = callback.fragment;
                    homeFragment.binding.etPasteALink.setText("");
                    homeFragment.resetPreview();
                }
                dialog.dismiss();

                break;
            default:
                int i2 = ActionDialog.MODE_PROGRESS;
                UnsupportedLinkDialogCallback callback2 = (UnsupportedLinkDialogCallback) dialog.data;
                if (callback2 != null) {
                    HomeFragment homeFragment2 = callback2.fragment;
                    homeFragment2.binding.etPasteALink.setText("");
                    homeFragment2.resetPreview();
                }
                dialog.dismiss();
                break;
        }
    }
}
