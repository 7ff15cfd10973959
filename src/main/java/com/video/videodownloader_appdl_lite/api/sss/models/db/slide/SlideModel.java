/*
 * Keeps a slideshow's pictures in order; each ItemSlideModel carries its own selection flag.
 */
package com.video.videodownloader_appdl_lite.api.sss.models.db.slide;

import java.util.ArrayList;

/** The pictures of a slideshow post. */
public class SlideModel {
    public ArrayList<ItemSlideModel> imageSlideModels;

    @Override
    public String toString() {
        return "SlideModel{imageSlideModels=" + imageSlideModels + "}";
    }
}
