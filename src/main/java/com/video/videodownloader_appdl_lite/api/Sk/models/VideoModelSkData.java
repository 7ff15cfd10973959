/*
 * Gson fills these fields from the reply's data object; urls is a single string, while urls_cdn
 * lists the CDN addresses as objects.
 */
package com.video.videodownloader_appdl_lite.api.Sk.models;

import java.util.ArrayList;

/** An Sk post. */
public class VideoModelSkData {
    public String image;
    public String text;
    public String user_nickname;
    public String urls;
    public ArrayList<VideoModelSkUrlSdn> urls_cdn;

    @Override
    public String toString() {
        return "VideoModelSkData{image=" + image + ", text=" + text + ", user_nickname=" + user_nickname + ", urls=" + urls + ", urls_cdn=" + urls_cdn + "}";
    }
}
