package com.video.videodownloader_appdl_lite.ui.dialog;

/**
 * Marker interface with no members.
 */
public interface SelectImageListener {
}
