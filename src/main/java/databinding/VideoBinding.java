/*
 * Holds the video screen's views, including the UniversalVideoView and its
 * UniversalMediaController. CompletionListener reaches the controller through this binding to show
 * it when playback ends.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.video.videodownloader_appdl_lite.ui.view.universalvideoview.UniversalMediaController;
import com.video.videodownloader_appdl_lite.ui.view.universalvideoview.UniversalVideoView;

/** View binding of activity_video. */
public final class VideoBinding {
    public final LinearLayout root;
    public final ImageView ivIcEdit;
    /**
     * A TextView, whatever its prefix.
     */
    public final TextView ivIcShare;
    public final UniversalMediaController mediaController;
    public final UniversalVideoView videoView;

    /**
     * Stores the five views by position, with no checks.
     */
    public VideoBinding(LinearLayout root, ImageView ivIcEdit, TextView ivIcShare, UniversalMediaController mediaController, UniversalVideoView videoView) {
        this.root = root;
        this.ivIcEdit = ivIcEdit;
        this.ivIcShare = ivIcShare;
        this.mediaController = mediaController;
        this.videoView = videoView;
    }
}
