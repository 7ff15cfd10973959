/*
 * Connects the music player's seek bar to its MediaPlayer. Only drags by the user move playback;
 * the touch start and stop hooks do nothing.
 */
package listeners;

import android.widget.SeekBar;

import com.video.videodownloader_appdl_lite.ui.activity.MusicPlayerActivity;

/** Dragging the music player's bar seeks the track. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MusicPlayerActivity activity;

    public SeekBarListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignoring changes not made by the user stops the bar's own progress updates from seeking
        // the track. A null player is skipped. progress goes straight to seekTo as milliseconds.
        if (fromUser && activity.mediaPlayer != null) {
            activity.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
