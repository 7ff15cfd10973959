/*
 * Gson fills these fields from the postFb reply; hdVideo and sdVideo hold two qualities of one
 * video, and links holds one InstLink per medium. Missing fields stay null or false.
 */
package com.video.videodownloader_appdl_lite.api.fb.models;

import java.util.List;

/** The backend's Facebook/Instagram answer. */
public class FbResponseModel {
    public boolean success;
    public boolean is_live_streaming;
    public boolean is_instagram;
    public String username;
    public String title;
    public String image;
    public String hdVideo;
    public String sdVideo;
    public List<InstLink> links;

    @Override
    public String toString() {
        return "FbResponseModel{success=" + success + ", is_live_streaming=" + is_live_streaming + ", is_instagram=" + is_instagram + ", username=" + username + ", title=" + title + ", image=" + image + ", hdVideo=" + hdVideo + ", sdVideo=" + sdVideo + ", links=" + links + "}";
    }
}
