package com.video.videodownloader_appdl_lite.ui.dialog;

import android.view.View;

/**
 * Actions 0 to 2 (image, live, video frame) call the matching wallpaper action and then dismiss.
 */
public final class WallpaperTypeClickListener implements View.OnClickListener {
    // 0-2 run a callback action, anything else only closes the dialog
    public final int action;
    public final SelectWallpaperTypeDialog dialog;

    public WallpaperTypeClickListener(SelectWallpaperTypeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                SelectWallpaperTypeDialog dialog = this.dialog;
                WallpaperTypeCallback callback = dialog.callback;
                // With no callback the click does nothing and the dialog stays open; only the
                // close action dismisses unconditionally.
                if (callback != null) {
                    callback.onImageWallpaper();
                    dialog.dismiss();
                    break;
                }
                break;
            }
            case 1: {
                SelectWallpaperTypeDialog dialog = this.dialog;
                WallpaperTypeCallback callback = dialog.callback;
                if (callback != null) {
                    callback.onLiveWallpaper();
                    dialog.dismiss();
                    break;
                }
                break;
            }
            case 2: {
                SelectWallpaperTypeDialog dialog = this.dialog;
                WallpaperTypeCallback callback = dialog.callback;
                if (callback != null) {
                    callback.onVideoFrameWallpaper();
                    dialog.dismiss();
                    break;
                }
                break;
            }
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
