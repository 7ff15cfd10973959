package model;

import androidx.annotation.Keep;

/**
 * One media file: a version offered for download, or a downloaded file in the stored list.
 * mediaType is 0 video, 1 audio, 2 image; quality is 0 SD, 1 HD, 2 FHD.
 */
@Keep
public class VideoItem {
    public String id;
    public String title;
    public String author;
    public String url;
    public String downloadUrl;
    public String thumbnail;
    public String path;
    public int mediaType;
    public int quality;
    /**
     * selected defaults to false.
     */
    public boolean selected;

    @Override
    public String toString() {
        // Leaves out id, author, URLs and thumbnail; shows only title, path, type and quality.
        return "VideoItem{title='" + title + "', path='" + path + "', mediaType=" + mediaType + ", quality=" + quality + '}';
    }
}
