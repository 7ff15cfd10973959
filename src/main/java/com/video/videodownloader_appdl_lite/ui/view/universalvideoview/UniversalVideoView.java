/*
 * Extends VideoView so that start, pause and fullscreen switches are reported to one
 * VideoViewCallback; fullscreen is only a flag here, and any layout change is left to the
 * callback.
 */
package com.video.videodownloader_appdl_lite.ui.view.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The player's video view: plays a file, tells its callback, and switches fullscreen. */
public class UniversalVideoView extends VideoView {
    private VideoViewCallback callback;
    private boolean fullscreen;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An overload, not VideoView's own setMediaController; it only links the controller's player
     * field so the controller's tap drives this view.
     */
    public void setMediaController(UniversalMediaController controller) {
        controller.player = this;
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        super.start();
        if (callback != null) {
            // The callback gets null for the MediaPlayer, so implementations must not use that
            // argument.
            callback.onStart(null);
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (callback != null) {
            callback.onPause(null);
        }
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        // The callback is told even when the value did not change.
        if (callback != null) {
            callback.onScaleChange(fullscreen);
        }
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** What the player screen is told. */
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }
}
