/*
 * Plays a video named by the intent's uri_local_video extra in a UniversalVideoView driven by a
 * UniversalMediaController. initUi reads the name and type extras, connects the controller, the
 * size setup, the view callback and the completion listener, and onStart plays whenever
 * permissions pass. onPause records the position in mSeekPosition and pauses, so the next
 * playVideo resumes there, and the instance-state methods carry that value across recreation. When
 * the view reports a fullscreen change, the title bar is hidden, and Back first leaves fullscreen
 * before it closes the screen.
 */
package com.video.videodownloader_appdl_lite.ui.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.VideoViewSetup;
import androidx.annotation.Keep;

import logging.AppLog;

import androidx.viewbinding.ViewBindings;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.base.BaseActivity;
import com.video.videodownloader_appdl_lite.ui.view.universalvideoview.UniversalMediaController;
import com.video.videodownloader_appdl_lite.ui.view.universalvideoview.UniversalVideoView;

import databinding.VideoBinding;

import listeners.CompletionListener;

import sharing.ShareUtils;

import com.video.videodownloader_appdl_lite.ui.view.universalvideoview.UniversalVideoView.VideoViewCallback;

@Keep
public class VideoActivity extends BaseActivity implements VideoViewCallback, View.OnClickListener {

    public VideoBinding binding;
    private final String TAG = "VideoActivityUri";

    public String url = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";
    private String name = "";


    /**
     * Seeks only for a stored position above zero, so a fresh start plays from the beginning.
     */
    private void playVideo() {
        if (mSeekPosition > 0) {
            binding.videoView.seekTo(mSeekPosition);
        }
        binding.videoView.start();

        binding.mediaController.setTitle(name);

        // With type 1 the controller's timeout becomes Integer.MAX_VALUE and it is shown with that
        // timeout, so it stays on screen instead of hiding.
        if (type == 1) {
            // keep the controller on screen
            UniversalMediaController controller = binding.mediaController;
            controller.timeout = Integer.MAX_VALUE;
            controller.handler.sendEmptyMessage(7);
            binding.mediaController.show(Integer.MAX_VALUE);
        }
    }

    @Override
    public View initBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_video, null, false);
        // missingId tracks the lookup in progress, so the exception names the first missing view.
        int missingId = R.id.iv_ic_edit;
        ImageView ivIcEdit = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_ic_edit);
        if (ivIcEdit != null) {
            missingId = R.id.iv_ic_share;
            TextView ivIcShare = (TextView) ViewBindings.findChildViewById(view, R.id.iv_ic_share);
            if (ivIcShare != null) {
                missingId = R.id.iv_play_gif;
                // iv_play_gif, rl_action and video_layout are only checked for presence and are
                // not kept in the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_play_gif) != null) {
                    missingId = R.id.media_controller;
                    UniversalMediaController mediaController = (UniversalMediaController) ViewBindings.findChildViewById(view, R.id.media_controller);
                    if (mediaController != null) {
                        missingId = R.id.rl_action;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_action) != null) {
                            missingId = R.id.video_layout;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.video_layout) != null) {
                                missingId = R.id.videoView;
                                UniversalVideoView videoView = (UniversalVideoView) ViewBindings.findChildViewById(view, R.id.videoView);
                                if (videoView != null) {
                                    // The layout's root element must be a LinearLayout for this
                                    // cast.
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new VideoBinding(root, ivIcEdit, ivIcShare, mediaController, videoView);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The bundle key under which mSeekPosition survives recreation of the activity.
     */
    public static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    /**
     * Set by onScaleChange and read by onBackPressedApp.
     */
    private boolean isFullscreen;

    /**
     * Playback position in milliseconds; 0 means play from the start.
     */
    private int mSeekPosition;

    /**
     * Stays 0 unless the intent carries type_file_app; playVideo treats 1 specially.
     */
    private int type = 0;

    @Override
    public void initUi() {

        // Without a URI there is nothing to play; outside fullscreen, onBackPressedApp finishes
        // the screen.
        if (!getIntent().hasExtra("uri_local_video")) {
            onBackPressedApp();
            return;
        }

        if (getIntent().hasExtra("name_uri_app")) {
            name = getIntent().getExtras().getString("name_uri_app");
        }

        if (getIntent().hasExtra("type_file_app")) {
            type = getIntent().getExtras().getInt("type_file_app");
        }

        url = getIntent().getExtras().getString("uri_local_video");

        AppLog.log(TAG, url.toString());

        binding.videoView.setMediaController(binding.mediaController);

        // Posted to the video view's queue, so the setup runs after initUi has returned.
        setVideoAreaSize();

        binding.videoView.setVideoViewCallback(this);

        binding.videoView.setOnCompletionListener(new CompletionListener(this, 0));

        binding.ivIcEdit.setOnClickListener(this);
        binding.ivIcShare.setOnClickListener(this);
    }


    @Override
    public void onStart() {
        super.onStart();

        // onStart runs on every return to the screen, so each return resumes from the position
        // saved in onPause, but only when permissions pass.
        if (!checkPermissions())
            requestPermissionWithRationale();
        else
            playVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.log(TAG, "onPause ");
        // The position is recorded only while playing, so a video the user paused keeps whatever
        // value was stored before.
        if (binding.videoView != null && binding.videoView.isPlaying()) {
            mSeekPosition = binding.videoView.getCurrentPosition();
            AppLog.log(TAG, "onPause mSeekPosition=" + mSeekPosition);
            binding.videoView.pause();
        }
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces mSeekPosition with the value saved under SEEK_POSITION_KEY.
        mSeekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY);
        AppLog.log(TAG, "onRestoreInstanceState Position=" + mSeekPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppLog.log(TAG, "onSaveInstanceState Position=" + binding.videoView.getCurrentPosition());
        // Saves mSeekPosition, the value recorded in onPause, while the log line above shows the
        // view's live position.
        outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    private void setVideoAreaSize() {
        binding.videoView.post(new VideoViewSetup(this, 23));
    }

    private void switchTitleBar(boolean show) {
        // Does nothing when the activity has no action bar.
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            if (show) {
                supportActionBar.show();
            } else {
                supportActionBar.hide();
            }
        }
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        // Fullscreen hides the title bar and leaving fullscreen shows it again.
        this.isFullscreen = isFullscreen;
        switchTitleBar(!isFullscreen);
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) { // Video pause
        AppLog.log(TAG, "onPause UniversalVideoView callback");
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) { // Video start/resume to play
        AppLog.log(TAG, "onStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {// stream start loading
        AppLog.log(TAG, "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {// stream end loading
        AppLog.log(TAG, "onBufferingEnd UniversalVideoView callback");
    }

    public void showError(Throwable throwable, String s, String s1, String s2) {

    }

    public void showErrorString(String error, String shortError, String message, String extra, String note) {

    }

    @Override
    public Activity getTargetActivity() {
        return this;
    }

    public void onBackPressedApp() {
        // In fullscreen, Back only shrinks the video; a second press then finishes the screen.
        if (isFullscreen) {
            binding.videoView.setFullscreen(false);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // iv_ic_edit acts as Back, and iv_ic_share shares url only when it is non-empty.
        int id = view.getId();
        if (id == R.id.iv_ic_edit) {
            onBackPressedApp();
        } else if (id == R.id.iv_ic_share) {
            if (url == null || url.isEmpty()) {

            } else {
                ShareUtils.share(this, url);
            }
        }
    }
}
