/*
 * Carries out the wallpaper type picked in the dialog for the item its FileViewHolder currently
 * holds. Each callback passes that item's path to a different AdManager call.
 */
package app.ui.filelist;

import android.view.View;

import com.video.videodownloader_appdl_lite.ui.dialog.WallpaperTypeCallback;

import app.util.AdManager;

public final class WallpaperChoiceListener implements WallpaperTypeCallback {
    public final FileViewHolder holder;
    public final View view;

    public WallpaperChoiceListener(FileViewHolder fileViewHolder, View view) {
        this.holder = fileViewHolder;
        this.view = view;
    }

    @Override
    public final void onImageWallpaper() {
        // Unlike the other two calls, this one gets only the path and no Context from the view.
        AdManager.setWallpaperFromFile(this.holder.item.path);
    }

    @Override
    public final void onLiveWallpaper() {
        AdManager.setLiveWallpaper(this.view.getContext(), this.holder.item.path);
    }

    @Override
    public final void onVideoFrameWallpaper() {
        AdManager.setVideoWallpaper(this.view.getContext(), this.holder.item.path);
    }
}
