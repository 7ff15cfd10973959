/*
 * Turns each wallpaper choice from the type dialog into an AdManager call with the item's file
 * path. The video-frame and live choices also pass the context of the view that opened the dialog.
 */
package app.fragment;

import android.view.View;

import com.video.videodownloader_appdl_lite.ui.dialog.WallpaperTypeCallback;

import app.util.AdManager;

import model.VideoItem;

public final class HomeWallpaperChoiceListener implements WallpaperTypeCallback {

    public final View view;

    public final VideoItem item;

    public HomeWallpaperChoiceListener(View view, VideoItem item) {
        this.view = view;
        this.item = item;
    }

    /**
     * The view is kept only so its context can be read when the user picks an option.
     */
    @Override
    public final void onVideoFrameWallpaper() {
        AdManager.setVideoWallpaper(view.getContext(), item.path);
    }

    @Override
    public final void onLiveWallpaper() {
        AdManager.setLiveWallpaper(view.getContext(), item.path);
    }

    @Override
    public final void onImageWallpaper() {
        // The context is fetched but its value is unused; the image wallpaper needs only the path.
        view.getContext();
        AdManager.setWallpaperFromFile(item.path);
    }
}
