package com.video.videodownloader_appdl_lite.db;

import model.VideoItem;

/**
 * Runnable that performs one stored-list update off the calling thread.
 */
public final class FileDbTask implements Runnable {
    public final int operation;
    public final VideoItem model;

    // operation 0 adds the item to the stored list, any other value removes it
    public FileDbTask(VideoItem videoItem, int operation) {
        this.operation = operation;
        this.model = videoItem;
    }

    @Override
    public final void run() {
        // Any operation other than 0, including unexpected values, falls through to removal.
        switch (operation) {
            case 0:
                DbHelper.addFileToDbWorker(model);
                return;
            default:
                DbHelper.removeFileFromDbWorker(model);
                return;
        }
    }
}
