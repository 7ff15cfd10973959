package com.video.videodownloader_appdl_lite.utils;

/** The file extensions of downloaded kinds. */
public final class FileUtils {
    /**
     * Extensions are stored without a leading dot.
     */
    public static final String extensionMP4 = "mp4";
    public static final String extensionMP3 = "mp3";
    public static final String extensionPNG = "png";

    private FileUtils() {
    }
}
