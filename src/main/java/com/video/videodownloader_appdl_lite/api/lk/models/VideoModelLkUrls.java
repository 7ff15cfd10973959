package com.video.videodownloader_appdl_lite.api.lk.models;

/** The addresses of an Lk video. */
public class VideoModelLkUrls {
    /**
     * Filled from the key of the same name; null when absent.
     */
    public String video_link_no_watermark;

    @Override
    public String toString() {
        return "VideoModelLkUrls{video_link_no_watermark=" + video_link_no_watermark + "}";
    }
}
