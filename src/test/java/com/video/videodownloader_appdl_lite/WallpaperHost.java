package com.video.videodownloader_appdl_lite;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;

/**
 * The host's wallpaper store (robolectric.properties installs it): keeps the picture last set.
 * Robolectric 4.18.1's own ShadowWallpaperManager names an Android 16 class and cannot load on
 * SDK 35.
 */
@Implements(WallpaperManager.class)
public class WallpaperHost {
    /**
     * Static, so it keeps the last picture across every WallpaperManager until a test sets or
     * clears it.
     */
    public static Bitmap wallpaper;

    @Implementation
    protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
        wallpaper = BitmapFactory.decodeStream(data);
        // WallpaperManager returns the new wallpaper's id, with 0 meaning failure, so any nonzero
        // value reads as success.
        return 1;
    }

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        wallpaper = bitmap;
        return 1;
    }
}
