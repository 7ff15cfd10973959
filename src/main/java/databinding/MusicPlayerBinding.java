/*
 * Holds the music player screen's views: the title, the current and total time labels, a seek bar,
 * play/pause and GIF images, edit and share controls, and the rlBlurBody layout. The constructor
 * sets each field once.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** View binding of activity_music_player. */
public final class MusicPlayerBinding {
    public final RelativeLayout root;
    public final TextView currentTime;
    public final ImageView ivIcEdit;
    /**
     * This share control is a TextView, whatever its prefix.
     */
    public final TextView ivIcShare;
    public final ImageView ivPlayGif;
    public final ImageView pausePlay;
    public final RelativeLayout rlBlurBody;
    public final SeekBar seekBar;
    public final TextView totalTime;
    public final TextView tvSongTitle;

    /**
     * Ten views are taken in a fixed order. Several share a type, so callers must follow the field
     * order or the labels get mixed up without a compile error.
     */
    public MusicPlayerBinding(RelativeLayout root, TextView currentTime, ImageView ivIcEdit, TextView ivIcShare, ImageView ivPlayGif, ImageView pausePlay, RelativeLayout rlBlurBody, SeekBar seekBar, TextView totalTime, TextView tvSongTitle) {
        this.root = root;
        this.currentTime = currentTime;
        this.ivIcEdit = ivIcEdit;
        this.ivIcShare = ivIcShare;
        this.ivPlayGif = ivPlayGif;
        this.pausePlay = pausePlay;
        this.rlBlurBody = rlBlurBody;
        this.seekBar = seekBar;
        this.totalTime = totalTime;
        this.tvSongTitle = tvSongTitle;
    }
}
