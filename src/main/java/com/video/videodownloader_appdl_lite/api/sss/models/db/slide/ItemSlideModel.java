package com.video.videodownloader_appdl_lite.api.sss.models.db.slide;

/** One picture of a slideshow post. */
public class ItemSlideModel {
    public String url;
    /**
     * false until set; the slide adapter flips it on each tap.
     */
    public boolean isSelect;

    @Override
    public String toString() {
        return "ItemSlideModel{url=" + url + ", isSelect=" + isSelect + "}";
    }
}
