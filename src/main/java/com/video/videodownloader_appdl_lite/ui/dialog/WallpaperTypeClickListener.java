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
            case 0:
                SelectWallpaperTypeDialog selectWallpaperTypeDialog = this.dialog;
                WallpaperTypeCallback wallpaperTypeCallback = selectWallpaperTypeDialog.callback;
                // With no callback the click does nothing and the dialog stays open; only the
                // close action dismisses unconditionally.
                if (wallpaperTypeCallback != null) {
                    wallpaperTypeCallback.onImageWallpaper();
                    selectWallpaperTypeDialog.dismiss();
                    break;
                }
                break;
            case 1:
                SelectWallpaperTypeDialog selectWallpaperTypeDialog2 = this.dialog;
                WallpaperTypeCallback wallpaperTypeCallback2 = selectWallpaperTypeDialog2.callback;
                if (wallpaperTypeCallback2 != null) {
                    wallpaperTypeCallback2.onLiveWallpaper();
                    selectWallpaperTypeDialog2.dismiss();
                    break;
                }
                break;
            case 2:
                SelectWallpaperTypeDialog selectWallpaperTypeDialog3 = this.dialog;
                WallpaperTypeCallback wallpaperTypeCallback3 = selectWallpaperTypeDialog3.callback;
                if (wallpaperTypeCallback3 != null) {
                    wallpaperTypeCallback3.onVideoFrameWallpaper();
                    selectWallpaperTypeDialog3.dismiss();
                    break;
                }
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
