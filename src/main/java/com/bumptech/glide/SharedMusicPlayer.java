package com.bumptech.glide;

import android.media.MediaPlayer;

/** The app's one music player, shared by every music screen (R8 put it in Glide's package). */
public final class SharedMusicPlayer {
    /**
     * Static and nullable; assigning it replaces the player for every screen at once.
     */
    public static MediaPlayer player;

    private SharedMusicPlayer() {
    }
}
