package com.video.videodownloader_appdl_lite.api.fb.models;

/** One medium of an Instagram post: type video, audio or image. */
public class InstLink {
    /**
     * Null when the key is absent, like every field here.
     */
    public String type;
    public String thumbnail;
    public String download_url;

    @Override
    public String toString() {
        return "InstLink{type=" + type + ", thumbnail=" + thumbnail + ", download_url=" + download_url + "}";
    }
}
