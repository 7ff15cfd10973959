/*
 * When a video finishes, the video screen shows its media controller again.
 */
package listeners;

import android.media.MediaPlayer;

import com.video.videodownloader_appdl_lite.ui.activity.VideoActivity;

/** Selector 0: at the end of the video the controls show again. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoActivity activity;
    public final int selector;

    public CompletionListener(VideoActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Passes the largest int as the timeout to the controller's show.
        activity.binding.mediaController.show(Integer.MAX_VALUE);
    }
}
