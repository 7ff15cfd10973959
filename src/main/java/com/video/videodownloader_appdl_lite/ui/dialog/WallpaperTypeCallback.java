package com.video.videodownloader_appdl_lite.ui.dialog;

/**
 * Actions the wallpaper type dialog can trigger, one per option row: set the image file, a live
 * video wallpaper, or a frame of the video.
 */
public interface WallpaperTypeCallback {
    void onVideoFrameWallpaper();

    void onLiveWallpaper();

    void onImageWallpaper();
}
