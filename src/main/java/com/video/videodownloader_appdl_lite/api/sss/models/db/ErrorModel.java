package com.video.videodownloader_appdl_lite.api.sss.models.db;

/** An error answer of the backend. */
public class ErrorModel {
    /**
     * The backend's text; null when the key is missing.
     */
    public String message;

    @Override
    public String toString() {
        return "ErrorModel{message=" + message + "}";
    }
}
