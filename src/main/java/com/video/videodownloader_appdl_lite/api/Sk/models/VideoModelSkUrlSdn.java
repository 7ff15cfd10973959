package com.video.videodownloader_appdl_lite.api.Sk.models;

/** One CDN address of an Sk video. */
public class VideoModelSkUrlSdn {
    /**
     * Filled by Gson from the url key; null when absent.
     */
    public String url;

    @Override
    public String toString() {
        return "VideoModelSkUrlSdn{url=" + url + "}";
    }
}
