package app.ui.misc;

import model.VideoItem;

/** What a downloaded-file row asks of the list. */
public interface MiscListener {
    void showDialog(VideoItem item);
    
    void openFileInFolder(VideoItem item);
    
    void openMediaActivity(Object item);
}
