package com.video.videodownloader_appdl_lite.api.sss.models.trend;

/** The backend's "move to the new app" answer. */
public class NewAppModel {
    public String new_app_text;
    public String new_app_icon;
    /**
     * Any of these is null when the backend sent no such key.
     */
    public String new_app_link;

    @Override
    public String toString() {
        return "NewAppModel{new_app_text=" + new_app_text + ", new_app_icon=" + new_app_icon + ", new_app_link=" + new_app_link + "}";
    }
}
