package androidx.activity;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.activity.VideoActivity;

/**
 * The app's video set-up (R8 put it in androidx.activity), selector 23: sizes the video area to
 * the screen width (16:9) and gives the view its file.
 */
public final class VideoViewSetup implements Runnable {
    public final VideoActivity activity;
    public final int selector;

    public VideoViewSetup(VideoActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void run() {
        View area = activity.findViewById(R.id.video_layout);
        // Without the area the sizing is skipped, but the video path is still set.
        if (area != null) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            ViewGroup.LayoutParams params = area.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height keeps 16:9 to the width, with integer division: a 1080-pixel wide screen
            // gives 1080 * 9 / 16 = 607.
            params.height = metrics.widthPixels * 9 / 16;
            area.setLayoutParams(params);
        }
        activity.binding.videoView.setVideoPath(activity.url);
        activity.binding.videoView.requestFocus();
    }
}
