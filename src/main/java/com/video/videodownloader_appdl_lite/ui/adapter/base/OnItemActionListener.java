package com.video.videodownloader_appdl_lite.ui.adapter.base;

import model.VideoItem;

/** What a file row asks for. */
public interface OnItemActionListener {
    /**
     * Implementers must handle all three actions.
     */
    void onPlay(VideoItem item);

    void onDelete(VideoItem item);

    void onShare(VideoItem item);
}
