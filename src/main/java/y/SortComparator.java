/*
 * Sorts items by their files' modification time, newest first; a missing file reads as time 0
 * through File.lastModified, so it sorts last.
 */
package y;

import java.io.File;
import java.util.Comparator;

import model.VideoItem;

/**
 * Orders stored files; mode 7 puts the newest file first.
 */
public final class SortComparator implements Comparator<VideoItem> {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(VideoItem first, VideoItem second) {
        return Long.compare(new File(second.path).lastModified(), new File(first.path).lastModified());
    }
}
