package com.video.videodownloader_appdl_lite.ui.dialog;

/**
 * Actions the wallpaper type dialog can trigger, one per option row.
 */
public interface WallpaperTypeCallback {
    void onTertiaryAction();

    void onSecondaryAction();

    void onPrimaryAction();
}
