/*
 * Robolectric tests of the downloads screen. store() puts a real file and a store entry in place,
 * and openDownloads() switches the main activity to the downloads list. row() lays the list out at
 * a fixed size so that rows can be found and tapped. The tests cover the per-tab listing,
 * confirmed deletion, sharing and the wallpaper options, the last ending in a live wallpaper that
 * plays the stored video. Settings and static screen state are wiped before and after each test,
 * so entries from one test never show in another.
 */
package app.fragment;

import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.videodownloader_appdl_lite.App;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.WallpaperHost;
import com.video.videodownloader_appdl_lite.db.DbHelper;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;
import com.video.videodownloader_appdl_lite.ui.dialog.ActionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.VideoItem;
import wallpaper.VideoWallpaperService;
import x8.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsScreenTest {

    /** The settings object outlives a test: the stored list must not reach the next one. */
    @After
    public void forgetStoredFiles() {
        AppSettings.getInstance().editor.clear().commit();
    }

    @Before
    public void freshStart() {
        // KEY_SHOW_RATE is put back to false after the wipe, and the static fragment and wallpaper
        // slots are cleared, so each test starts from an empty screen state.
        AppSettings.getInstance().editor.clear().putBoolean("KEY_SHOW_RATE", false).commit();
        HomeFragment.instance = null;
        DownloadsFragment.instance = null;
        WallpaperHost.wallpaper = null;
    }

    /** A downloaded file: written where the download thread writes, then stored as it stores it. */
    public static VideoItem store(String name, int mediaType, int quality) throws Exception {
        File file = new File(App.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        // A .png name gets a real 4 by 3 picture, so the wallpaper test can check its width; any
        // other name gets three plain bytes.
        if (name.endsWith(".png")) {
            picture(file, 4, 3);
        } else {
            Files.write(file.toPath(), new byte[]{1, 2, 3});
        }
        VideoItem item = new VideoItem();
        item.id = name;
        item.title = "Title of " + name;
        item.author = "author_" + name;
        item.url = "http://127.0.0.1/" + name;
        // The thumbnail is a separate 2 by 2 picture in the app's private files folder.
        item.thumbnail = picture(new File(App.context.getFilesDir(), "thumb_" + name + ".png"), 2, 2);
        item.mediaType = mediaType;
        item.quality = quality;
        item.path = file.getAbsolutePath();
        DbHelper.addFileToDb(item);
        long end = System.currentTimeMillis() + 5000;
        // The entry may not be visible as soon as addFileToDb returns, so paths() is polled every
        // 20 ms for up to five seconds; on a timeout the item is still returned and later
        // assertions fail.
        while (paths().indexOf(item.path) < 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return item;
    }

    static String picture(File file, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    public static List<String> paths() {
        List<String> paths = new ArrayList<>();
        // Collects the three kinds in the order video, audio, image; callers compare only sizes or
        // single paths.
        List<VideoItem> all = new ArrayList<>(DbHelper.getAllVideoFileInGalleryModels());
        all.addAll(DbHelper.getAllAudioFileInGalleryModels());
        all.addAll(DbHelper.getAllImageFileInGalleryModels());
        for (VideoItem item : all) {
            paths.add(item.path);
        }
        return paths;
    }

    /** Starts the main screen and taps the bottom button that switches to the downloads. */
    public static MainActivity openDownloads() {
        // setup() drives the activity through create, start and resume; the idles let posted work
        // finish before and after the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.ivHome).performClick();
        idle();
        assertTrue(main.currentFragment instanceof DownloadsFragment);
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View row(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.rv_files);
        // A 1080 by 1920 pass makes the layout manager create the row views; a position it did not
        // lay out returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static int rows(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.rv_files)).getAdapter().getItemCount();
    }

    static boolean shows(ImageView view, Drawable.ConstantState placeholder) {
        // A drawable whose constant state differs from the placeholder's counts as the loaded
        // thumbnail.
        return view.getDrawable() != null && view.getDrawable().getConstantState() != placeholder;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheStoredFilesOfTheChosenKindAndBackReturnsHome() throws Exception {
        VideoItem sd = store("sd.mp4", 0, 0);
        store("hd.mp4", 0, 1);
        store("song.mp3", 1, 0);
        store("photo.png", 2, 0);
        MainActivity main = openDownloads();

        // The video tab opens first, so only the two entries of media type 0 are listed.
        assertEquals(2, rows(main));
        View first = row(main, 0);
        View second = row(main, 1);
        // Row order is not fixed, so the labels are checked as a set: quality 0 reads SD and
        // quality 1 reads HD.
        List<String> labels = List.of(text(first, R.id.tv_quality), text(second, R.id.tv_quality));
        assertTrue(labels.contains("SD") && labels.contains("HD"));
        View sdRow = text(first, R.id.tv_quality).equals("SD") ? first : second;
        assertEquals(sd.title, text(sdRow, R.id.tv_title));
        assertEquals(sd.author, text(sdRow, R.id.tv_subtitle));
        // Video rows offer both the wallpaper icon and the share icon.
        assertTrue(sdRow.findViewById(R.id.ivWallpaper).isShown() && sdRow.findViewById(R.id.iv_share).isShown());
        // The placeholder gives way to the thumbnail once Glide has loaded it.
        ImageView thumbnail = sdRow.findViewById(R.id.ivPreviewImageVideo);
        Drawable.ConstantState placeholder = main.getDrawable(R.drawable.ic_empty).getConstantState();
        // Each pass sleeps 20 real ms and advances the main looper by 20 ms, so background loading
        // and posted callbacks can both run, for up to five seconds.
        for (long end = System.currentTimeMillis() + 5000; !shows(thumbnail, placeholder) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(shows(thumbnail, placeholder));

        main.findViewById(R.id.tv_tab_audio).performClick();
        assertEquals(1, rows(main));
        // Non-video rows show the file extension as the label: mp3 here and png on the image tab.
        assertEquals("mp3", text(row(main, 0), R.id.tv_quality));
        // Audio rows have no wallpaper icon, while image rows keep it but lose share.
        assertFalse(row(main, 0).findViewById(R.id.ivWallpaper).isShown());

        main.findViewById(R.id.tv_tab_image).performClick();
        assertEquals("png", text(row(main, 0), R.id.tv_quality));
        assertFalse(row(main, 0).findViewById(R.id.iv_share).isShown());
        assertTrue(row(main, 0).findViewById(R.id.ivWallpaper).isShown());

        View back = main.findViewById(R.id.iv_back);
        // Back from the downloads list returns the activity to HomeFragment.
        back.performClick();
        idle();
        assertTrue(main.currentFragment instanceof HomeFragment);
    }

    @Test
    public void deleteAsksFirstThenDropsTheEntryAndRefreshesTheList() throws Exception {
        VideoItem kept = store("kept.mp4", 0, 0);
        VideoItem gone = store("gone.mp4", 0, 2);
        MainActivity main = openDownloads();
        // The row is picked by title because the list order is not fixed.
        View goneRow = text(row(main, 0), R.id.tv_title).equals(gone.title) ? row(main, 0) : row(main, 1);

        goneRow.findViewById(R.id.iv_remove_options).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ActionDialog && dialog.isShowing());
        // Cancel closes the confirmation without deleting anything, so both rows remain.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, rows(main));

        goneRow.findViewById(R.id.iv_remove_options).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // OK removes the entry from the store and refreshes the list down to the kept item.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, rows(main));
        assertEquals(kept.title, text(row(main, 0), R.id.tv_title));
        assertEquals(List.of(kept.path), paths());
    }

    @Test
    public void shareSendsTheFileThroughTheSystemShareSheet() throws Exception {
        VideoItem video = store("clip.mp4", 0, 0);
        MainActivity main = openDownloads();
        row(main, 0).findViewById(R.id.iv_share).performClick();

        assertEquals("video/mp4", assertSharesFile(shadowOf(main).getNextStartedActivity(), video.path).getType());
    }

    /** The share sheet's item carries the file. */
    public static Intent assertSharesFile(Intent chooser, String path) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, so it is unpacked before the
        // checks.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A plain path is expected to travel as a file URI.
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        return send;
    }

    @Test
    public void wallpaperStillForAPictureAndLiveOrAFrameForAVideo() throws Exception {
        VideoItem video = store("clip.mp4", 0, 0);
        store("photo.png", 2, 0);
        MainActivity main = openDownloads();

        main.findViewById(R.id.tv_tab_image).performClick();
        row(main, 0).findViewById(R.id.ivWallpaper).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A picture offers only the still wallpaper option.
        assertTrue(dialog.findViewById(R.id.tvDesktopOnly).isShown());
        assertFalse(dialog.findViewById(R.id.tvDesktopSleepScreen).isShown() || dialog.findViewById(R.id.tvImageAsVideoPreview).isShown());
        dialog.findViewById(R.id.tvDesktopOnly).performClick();
        assertFalse(dialog.isShowing());
        // The wallpaper set is the 4 by 3 picture written by store, hence width 4.
        assertEquals(4, WallpaperHost.wallpaper.getWidth());

        main.findViewById(R.id.tv_tab_video).performClick();
        row(main, 0).findViewById(R.id.ivWallpaper).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // For a video the still option is hidden, and the frame option sets a still wallpaper
        // taken from the video.
        assertFalse(dialog.findViewById(R.id.tvDesktopOnly).isShown());
        dialog.findViewById(R.id.tvImageAsVideoPreview).performClick();
        // The host's media (MediaHost) gives a video's frame 360 pixels wide.
        assertEquals(360, WallpaperHost.wallpaper.getWidth());

        row(main, 0).findViewById(R.id.ivWallpaper).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDesktopSleepScreen).performClick();
        // The live option opens the system live-wallpaper picker aimed at one component.
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        ComponentName service = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);

        // What the system picker reads: the manifest declares the component as a live wallpaper.
        Intent bind = new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(service);
        // Resolving the component through the package manager with its metadata is what builds a
        // WallpaperInfo, so this fails unless the manifest declares the service as a live
        // wallpaper.
        WallpaperInfo info = new WallpaperInfo(App.context, App.context.getPackageManager()
                .queryIntentServices(bind, PackageManager.GET_META_DATA).get(0));
        assertEquals(VideoWallpaperService.class.getName(), info.getServiceName());
        // The chosen video's path is saved under the key that VideoWallpaperService reads when its
        // surface appears.
        assertEquals(AppSettings.getInstance().prefs.getString("KEY_IS_API_POST_WALLPAPER", null), video.path);

        List<MediaPlayer> players = new ArrayList<>();
        // The create listener captures each MediaPlayer the engine makes, so its data source and
        // state can be checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        WallpaperService.Engine engine = Robolectric.buildService(VideoWallpaperService.class).create().get().onCreateEngine();
        // Calling onSurfaceCreated by hand runs the engine's setup without a real wallpaper host.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(video.path), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
        // Hiding the wallpaper pauses playback.
        engine.onVisibilityChanged(false);
        assertFalse(players.get(0).isPlaying());
    }
}
