/*
 * Opens each kind of downloaded item from the downloads screen and checks the player it starts.
 * open() verifies the started intent's extras, and the test then builds that activity from the
 * intent and drives it. Items and screens come from DownloadsScreenTest helpers. Media timing
 * relies on MediaHost, which gives every source a 30 s duration. Both hooks clear settings, and
 * freshStart also drops the static fragment and music player instances.
 */
package com.video.videodownloader_appdl_lite.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.SharedMusicPlayer;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.video.videodownloader_appdl_lite.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.fragment.DownloadsFragment;
import app.fragment.DownloadsScreenTest;
import app.fragment.HomeFragment;
import model.VideoItem;
import x8.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /** The settings object outlives a test: the stored list must not reach the next one. */
    @After
    public void forgetStoredFiles() {
        AppSettings.getInstance().editor.clear().commit();
    }

    @Before
    public void freshStart() {
        AppSettings.getInstance().editor.clear().putBoolean("KEY_SHOW_RATE", false).commit();
        HomeFragment.instance = null;
        DownloadsFragment.instance = null;
        // The shared player is static, so a player from an earlier test would otherwise be reused.
        SharedMusicPlayer.player = null;
    }

    /** Opens the downloads on the given tab and taps the first row's view; returns what it starts. */
    private static Intent open(int tab, int view, Class<? extends Activity> expected, VideoItem item) {
        MainActivity main = DownloadsScreenTest.openDownloads();
        main.findViewById(tab).performClick();
        DownloadsScreenTest.row(main, 0).findViewById(view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertEquals(item.path, intent.getStringExtra("uri_local_video"));
        assertEquals(item.title, intent.getStringExtra("name_uri_app"));
        assertEquals(item.mediaType, intent.getIntExtra("type_file_app", -1));
        assertEquals(item.thumbnail, intent.getStringExtra("icon_type_file_app"));
        return intent;
    }

    /**
     * Sharing must start an intent for the item's path. The back control is iv_ic_edit in the
     * video and music players and iv_back in the image viewer.
     */
    private static void assertSharesAndGoesBack(Activity player, int backId, VideoItem item) {
        player.findViewById(R.id.iv_ic_share).performClick();
        DownloadsScreenTest.assertSharesFile(shadowOf(player).getNextStartedActivity(), item.path);
        player.findViewById(backId).performClick();
        assertTrue(player.isFinishing());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Each pass sleeps 20 ms of real time for background loading and advances the looper 20 ms for
     * main-thread posts. The loop gives up after 5 s, and the last check then reports a failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idleFor(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void videoPlaysTheFileItIsGiven() throws Exception {
        VideoItem video = DownloadsScreenTest.store("clip.mp4", 0, 1);
        Intent intent = open(R.id.tv_tab_video, R.id.iv_play, VideoActivity.class, video);

        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // 100 ms lets the video view start playing.
        idleFor(100);
        assertEquals(video.path, shadowOf(player.binding.videoView).getVideoPath());
        assertTrue(player.binding.videoView.isPlaying());
        assertEquals(video.title, ((TextView) player.binding.mediaController.getChildAt(0)).getText().toString());
        assertSharesAndGoesBack(player, R.id.iv_ic_edit, video);
    }

    @Test
    public void musicPlaysPausesSeeksAndShowsItsTimesWithoutRestartingOnReturn() throws Exception {
        // The host's media (MediaHost) plays any file for 30 s.
        VideoItem song = DownloadsScreenTest.store("song.mp3", 1, 0);
        Intent intent = open(R.id.tv_tab_audio, R.id.iv_play, MusicPlayerActivity.class, song);

        ActivityController<MusicPlayerActivity> controller = Robolectric.buildActivity(MusicPlayerActivity.class, intent).setup();
        MusicPlayerActivity player = controller.get();
        assertEquals(song.title, player.binding.tvSongTitle.getText().toString());
        assertTrue(player.mediaPlayer.isPlaying());
        // MediaHost's 30 000 ms duration shows as "00:30".
        assertEquals("00:30", player.binding.totalTime.getText().toString());

        // After 5.5 s the elapsed time reads 00:05. Progress is in milliseconds, so 5500 / 1000 =
        // 5.
        idleFor(5_500);
        assertEquals("00:05", player.binding.currentTime.getText().toString());
        // The total time shows what is left: 0:30 less a little over 5 s.
        assertTrue(player.binding.totalTime.getText().toString().matches("00:2[45]"));
        assertTrue(player.binding.seekBar.getProgress() / 1000 == 5);

        player.binding.pausePlay.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        SeekBar bar = player.binding.seekBar;
        // Calls the listener directly with fromUser true, as a drag would, which seeks to 20 000
        // ms.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 20_000, true);
        idleFor(0);
        assertEquals(20_000, player.mediaPlayer.getCurrentPosition());

        // After a full leave-and-return cycle, the position stays at 20 000 ms through 1 s of
        // idling. That shows the player neither restarted nor resumed on its own, and the next tap
        // starts playback again.
        controller.pause().stop().restart().start().resume();
        idleFor(1_000);
        assertEquals(20_000, player.mediaPlayer.getCurrentPosition());
        assertEquals("00:20", player.binding.currentTime.getText().toString());
        player.binding.pausePlay.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertSharesAndGoesBack(player, R.id.iv_ic_edit, song);
    }

    @Test
    public void imagesShowZoomableAndGifsAnimated() throws Exception {
        VideoItem photo = DownloadsScreenTest.store("photo.png", 2, 0);
        Intent intent = open(R.id.tv_tab_image, R.id.ivPreviewImageVideo, ShowImageActivity.class, photo);
        ShowImageActivity viewer = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        SubsamplingScaleImageView still = viewer.findViewById(R.id.icv_icon);
        // Waits for the decoded source width of 4 px before checking that the GIF view is hidden.
        await(() -> still.getSWidth() == 4);
        assertFalse(viewer.findViewById(R.id.iv_for_gif).isShown());
        assertSharesAndGoesBack(viewer, R.id.iv_back, photo);

        // Writes a 3×3 GIF next to the photo and reuses the intent with only the path changed.
        File gif = new File(new File(photo.path).getParentFile(), "moving.gif");
        ImageIO.write(new BufferedImage(3, 3, BufferedImage.TYPE_INT_RGB), "gif", gif);
        intent.putExtra("uri_local_video", gif.getPath());
        ShowImageActivity gifViewer = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        android.widget.ImageView gifView = gifViewer.findViewById(R.id.iv_for_gif);
        assertTrue(gifView.isShown());
        // The drawable arrives after loading off the main thread, hence the wait.
        await(() -> gifView.getDrawable() instanceof GifDrawable);
    }
}
