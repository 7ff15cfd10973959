/*
 * Same shape as VideoModelSk but with VideoModelLkData; getLk and getTikTok both return it, and
 * absent fields stay null after Gson parsing.
 */
package com.video.videodownloader_appdl_lite.api.lk.models;

import com.video.videodownloader_appdl_lite.api.sss.models.db.ErrorModel;
import com.video.videodownloader_appdl_lite.api.sss.models.trend.NewAppModel;

/** The backend's Lk (and TikTok) answer. */
public class VideoModelLk {
    public ErrorModel error;
    public NewAppModel new_app;
    public VideoModelLkData data;

    @Override
    public String toString() {
        return "VideoModelLk{error=" + error + ", new_app=" + new_app + ", data=" + data + "}";
    }
}
