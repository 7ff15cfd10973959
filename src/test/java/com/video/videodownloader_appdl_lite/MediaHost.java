package com.video.videodownloader_appdl_lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's media decoder (robolectric.properties installs it), a plain stand-in for what a device
 * reads from any file that the app opens: Robolectric's player and metadata retriever know only
 * the sources a test registers. Here every source plays for 30 s, a player with no source yet
 * answers getDuration() with 0 as a device's does, and a video's frame is a plain grey picture.
 */
public final class MediaHost {
    /**
     * Every source that no test has registered gets this length in milliseconds, so players report
     * 30000 once prepared.
     */
    public static final int DURATION = 30_000;

    private MediaHost() {
    }

    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        @Override
        public void doSetDataSource(DataSource source) {
            // Registered before super, because the shadow plays only sources it has info for. A
            // test's own MediaInfo for the same source is kept.
            if (getMediaInfo(source) == null) {
                addMediaInfo(source, new MediaInfo(DURATION, 0));
            }
            super.doSetDataSource(source);
        }

        @Override
        @Implementation
        protected int getDuration() {
            return getDataSource() == null ? 0 : super.getDuration();
        }
    }

    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        /**
         * Starts empty so a frame asked for before any data source matches no extension and only
         * super's answer comes back.
         */
        private String path = "";

        @Override
        @Implementation
        protected void setDataSource(Context context, Uri uri) {
            // A URI with no path becomes "null", which also matches no extension.
            path = String.valueOf(uri.getPath());
            super.setDataSource(context, uri);
        }

        @Override
        @Implementation
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            Bitmap frame = super.getFrameAtTime(timeUs, option);
            // The grey frame is used only when super has none, so a test's registered frame wins.
            // The whole path must end in a listed extension, in any case: "/d/CLIP.MP4" matches,
            // "/d/song.mp3" does not.
            if (frame == null && path.matches("(?i).*\\.(mp4|3gp|webm|mkv|mov)")) {
                frame = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
                frame.eraseColor(Color.GRAY);
            }
            return frame;
        }
    }
}
