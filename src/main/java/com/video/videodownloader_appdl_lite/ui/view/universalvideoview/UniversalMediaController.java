/*
 * A tap on the controls toggles the linked player between play and pause and restarts the hide
 * countdown. The player is linked by UniversalVideoView.setMediaController; until then a tap only
 * re-shows the controls.
 */
package com.video.videodownloader_appdl_lite.ui.view.universalvideoview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The player's controls: the title and a play/pause tap; shown for timeout ms (message 7 keeps
 * it shown, message 1 hides it).
 */
public class UniversalMediaController extends FrameLayout {
    public int timeout = 3000;
    public UniversalVideoView player;
    private final TextView title;
    /**
     * Bound to the main looper, so visibility changes run on the UI thread whoever posts the
     * message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                setVisibility(View.GONE);
            } else if (msg.what == 7) {
                removeMessages(1);
                setVisibility(View.VISIBLE);
            }
        }
    };

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        addView(title);
        setOnClickListener(v -> {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            }
            show(timeout);
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void show(int timeoutMs) {
        setVisibility(View.VISIBLE);
        // Cancels an earlier hide so each call restarts the countdown: show(3000) at 0 ms and
        // again at 2000 ms hides at 5000 ms.
        handler.removeMessages(1);
        // Integer.MAX_VALUE leaves the controls shown until something hides them.
        if (timeoutMs != Integer.MAX_VALUE) {
            handler.sendEmptyMessageDelayed(1, timeoutMs);
        }
    }
}
