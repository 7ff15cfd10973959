/*
 * Plays one audio file, named by a URI in the launching intent, on a MediaPlayer kept in the
 * static field SharedMusicPlayer.player, and shows the track's progress over a blurred thumbnail.
 * initBinding inflates the layout and checks every required view, and initUi then reads the intent
 * extras, fills the title, background and times, and calls playMusic. playMusic resets and
 * prepares the player, then starts progressTicker, which moves the seek bar and the times once a
 * second. onDestroy removes that ticker and stops the player, while the player object itself stays
 * in the static field for the next screen. initUi and the ticker both use binding, so they depend
 * on initBinding having run first.
 */
package com.video.videodownloader_appdl_lite.ui.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.bumptech.glide.SharedMusicPlayer;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.base.BaseActivity;

import databinding.MusicPlayerBinding;
import helpers.ImageLoadTarget;
import listeners.SeekBarListener;
import sharing.ShareUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

@Keep
public class MusicPlayerActivity extends BaseActivity implements View.OnClickListener {

    public static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";

    /**
     * Set only in initBinding; it stays null if a required view is missing, because initBinding
     * throws before assigning it.
     */
    public MusicPlayerBinding binding;
    private final String TAG = "MusicPlayerActivity";

    private String url = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";
    /**
     * Stays empty unless the intent carries icon_type_file_app, and it is handed to Glide as is.
     */
    private String thumbVideo = "";

    /**
     * The player lives in the static field SharedMusicPlayer.player, so every new instance of this
     * screen picks up the same MediaPlayer; it is only created when that field is still null.
     */
    public MusicPlayerActivity() {
        // one player instance is shared by all screens
        this.mediaPlayer = SharedMusicPlayer.player;

        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        SharedMusicPlayer.player = mediaPlayer;
    }

    /**
     * Assigned in the constructor. It has no initializer, so declaring it below the constructor
     * does not overwrite that value.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public View initBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_music_player, null, false);
        // missingId always holds the id being looked up, so the exception at the end names the
        // first view that was absent.
        int missingId = R.id.controls;
        // controls and rl_action are only checked for presence; neither is kept in the binding.
        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.controls) != null) {
            missingId = R.id.current_time;
            TextView currentTime = (TextView) ViewBindings.findChildViewById(view, R.id.current_time);
            if (currentTime != null) {
                missingId = R.id.iv_ic_edit;
                ImageView ivIcEdit = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_ic_edit);
                if (ivIcEdit != null) {
                    missingId = R.id.iv_ic_share;
                    TextView ivIcShare = (TextView) ViewBindings.findChildViewById(view, R.id.iv_ic_share);
                    if (ivIcShare != null) {
                        missingId = R.id.iv_play_gif;
                        ImageView ivPlayGif = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_play_gif);
                        if (ivPlayGif != null) {
                            missingId = R.id.pause_play;
                            ImageView pausePlay = (ImageView) ViewBindings.findChildViewById(view, R.id.pause_play);
                            if (pausePlay != null) {
                                missingId = R.id.rl_action;
                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_action) != null) {
                                    missingId = R.id.rl_blur_body;
                                    RelativeLayout rlBlurBody = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_blur_body);
                                    if (rlBlurBody != null) {
                                        missingId = R.id.seek_bar;
                                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seek_bar);
                                        if (seekBar != null) {
                                            missingId = R.id.total_time;
                                            TextView totalTime = (TextView) ViewBindings.findChildViewById(view, R.id.total_time);
                                            if (totalTime != null) {
                                                missingId = R.id.tv_song_title;
                                                TextView tvSongTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_song_title);
                                                if (tvSongTitle != null) {
                                                    // The layout's top element must be a RelativeLayout,
                                                    // or this cast throws ClassCastException.
                                                    RelativeLayout root = (RelativeLayout) view;
                                                    binding = new MusicPlayerBinding(root, currentTime, ivIcEdit, ivIcShare,
                                                            ivPlayGif, pausePlay, rlBlurBody, seekBar, totalTime, tvSongTitle);
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public void initUi() {

        // Without this extra there is nothing to play, so the screen closes before it touches the
        // player.
        if (!getIntent().hasExtra("uri_local_video")) {
            onBackPressedApp();
            return;
        }

        if (getIntent().hasExtra("name_uri_app")) {
            binding.tvSongTitle.setText(getIntent().getExtras().getString("name_uri_app"));
        }

        if (getIntent().hasExtra("icon_type_file_app")) {
            thumbVideo = getIntent().getExtras().getString("icon_type_file_app");
        }

        Log.d(TAG, "thumbVideo: " + thumbVideo);

        // The check above only proves the key exists; its value may still be null, and playMusic
        // would then pass null to setDataSource.
        url = getIntent().getExtras().getString("uri_local_video");

        // load the thumbnail as a bitmap into the blurred background
        RelativeLayout layout = binding.rlBlurBody;

        try {
            // Exceptions that Glide throws while the request is set up are caught here;
            // ImageLoadTarget is given the activity and the layout to receive the bitmap.
            Glide.with(this).asBitmap().load(thumbVideo).into(new ImageLoadTarget(this, layout));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(MusicPlayerActivity.this));


        // Shows where the shared player currently stands before playMusic resets it. finish() does
        // not return from initUi, so the steps below still run.
        if (mediaPlayer != null) {
            int position = mediaPlayer.getCurrentPosition();
            binding.seekBar.setProgress(position);
            // The right-hand label shows the remaining time, not the length: with a duration of
            // 180000 ms and a position of 60000 ms it reads "02:00".
            binding.totalTime.setText(convertToMMSS("" + (mediaPlayer.getDuration() - position)));
            binding.currentTime.setText(convertToMMSS("" + position));
        }
        else finish();

        // runOnUiThread runs the action at once when called on the UI thread and posts it
        // otherwise.
        runOnUiThread(() -> {
            playMusic();
        });

        binding.ivIcEdit.setOnClickListener(this);
        binding.pausePlay.setOnClickListener(this);
        binding.ivIcShare.setOnClickListener(this);
    }

    /**
     * Parses a decimal count of milliseconds and wraps the minutes at 60, so hours are dropped:
     * 3725000 ms gives 62 min % 60 = 2 and 3725 s % 60 = 5, so "02:05". A non-numeric string
     * throws NumberFormatException.
     */
    public static String convertToMMSS(String duration) {
        long milliseconds = Long.parseLong(duration);

        return String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliseconds) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) % TimeUnit.MINUTES.toSeconds(1)
        );
    }

    @Override
    public void onStart() {
        super.onStart();

        // Playback starts once, from initUi, so coming back to the screen keeps the track where it
        // is; only the permission request is made here.
        if (!checkPermissions())
            requestPermissionWithRationale();
    }

    /** Moves the bar and the times with the track, once a second while the screen lives. */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            int position = mediaPlayer.getCurrentPosition();
            binding.seekBar.setProgress(position);
            binding.totalTime.setText(convertToMMSS("" + (mediaPlayer.getDuration() - position)));
            binding.currentTime.setText(convertToMMSS("" + position));
            // Reposts itself on the seek bar's handler, so the chain keeps going until
            // removeCallbacks is called, which happens in playMusic and onDestroy.
            binding.seekBar.postDelayed(this, 1000);
        }
    };

    /**
     * Toggles playback: it starts the player when it is not playing and pauses it otherwise.
     */
    private void pausePlay() {
        if (mediaPlayer == null || !mediaPlayer.isPlaying())
            mediaPlayer.start();
        else mediaPlayer.pause();
    }

    public final void playMusic() {
        if (mediaPlayer == null)    return;

        // reset puts the shared player back to idle, so setDataSource is accepted even when
        // another screen left a source or playback on it.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(url);
            // prepare is synchronous and blocks the calling thread until the source is ready or an
            // IOException is thrown.
            mediaPlayer.prepare();
            mediaPlayer.start();
            binding.seekBar.setProgress(0);
            // The maximum is the duration in milliseconds, so the ticker's millisecond positions
            // map directly onto the bar.
            binding.seekBar.setMax(mediaPlayer.getDuration());
            // Removing any earlier chain before starting a new one keeps just one ticker posting
            // at a time.
            binding.seekBar.removeCallbacks(progressTicker);
            progressTicker.run();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Activity getTargetActivity() {
        return this;
    }


    public void onBackPressedApp() {
        finish();
    }

    public void showError(Throwable throwable, String title, String s, String s1) {

    }

    public void showErrorString(String error, String shortError, String message, String extra, String note) {

    }

    /**
     * iv_ic_edit closes the screen, pause_play toggles playback, and iv_ic_share shares url only
     * when it is non-empty.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_ic_edit) {
            onBackPressedApp();
        } else if (id == R.id.pause_play) {
            pausePlay();
        } else if (id == R.id.iv_ic_share) {
            if (url == null || url.isEmpty()) {

            } else {
                ShareUtils.share(this, url);
            }
        }
    }

    private void stopPlay() {
        // A paused player is not stopped; it stays paused in the shared field.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        // The ticker is removed first, so no posted run reads the player or the binding after the
        // screen is gone.
        binding.seekBar.removeCallbacks(progressTicker);
        stopPlay();
        super.onDestroy();
    }


    public int rotation = 0;

}
