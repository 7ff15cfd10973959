/*
 * Gson fills these fields; the video address sits one level down, in urls.
 */
package com.video.videodownloader_appdl_lite.api.lk.models;

/** An Lk post. */
public class VideoModelLkData {
    public String image_download;
    public String text;
    public VideoModelLkUrls urls;

    @Override
    public String toString() {
        return "VideoModelLkData{image_download=" + image_download + ", text=" + text + ", urls=" + urls + "}";
    }
}
