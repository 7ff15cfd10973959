/*
 * Gson fills these fields from the getSk reply; a field missing from the JSON stays null, so
 * readers check error, new_app and data before use.
 */
package com.video.videodownloader_appdl_lite.api.Sk.models;

import com.video.videodownloader_appdl_lite.api.sss.models.db.ErrorModel;
import com.video.videodownloader_appdl_lite.api.sss.models.trend.NewAppModel;

/** The backend's Sk answer. */
public class VideoModelSk {
    public ErrorModel error;
    public NewAppModel new_app;
    public VideoModelSkData data;

    @Override
    public String toString() {
        return "VideoModelSk{error=" + error + ", new_app=" + new_app + ", data=" + data + "}";
    }
}
