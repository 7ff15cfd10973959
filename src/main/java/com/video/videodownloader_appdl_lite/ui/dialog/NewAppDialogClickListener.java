package com.video.videodownloader_appdl_lite.ui.dialog;

import android.view.View;

/**
 * Action 0 cancels and any other value opens the app.
 */
public final class NewAppDialogClickListener implements View.OnClickListener {
    // selects which dialog handler runs on click
    public final int action;
    public final NewAppDialog dialog;

    public NewAppDialogClickListener(NewAppDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                dialog.handleCancelButton(v);
                return;
            default:
                dialog.handleOpenApp(v);
                return;
        }
    }
}
