package com.video.videodownloader_appdl_lite.ui.dialog;

import android.view.View;

/**
 * Type 0 cancels and any other value opens the app.
 */
public final class NewAppDialogClickListener implements View.OnClickListener {
    // selects which dialog handler runs on click
    public final int type;
    public final NewAppDialog dialog;

    public NewAppDialogClickListener(NewAppDialog newAppDialog, int type) {
        this.type = type;
        this.dialog = newAppDialog;

    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                dialog.handleCancelButton(v);
                return;
            default:
                dialog.handleOpenApp(v);
                return;
        }
    }
}
