/*
 * Exercises the dialogs shown when a download request returns several media versions, using a
 * local backend that serves two small files from a temporary folder. onVideosLoaded on the
 * callback opens the select-media dialog. The test checks the row titles and their order, that
 * save appears only after a row is picked, and that the close icon dismisses without storing
 * anything. A second load picks the slideshow row, which hands over to the picture picker;
 * selecting all and saving must store two files. That count is polled because storing finishes
 * after the tap returns. The backend is stopped in finally so a failing assertion does not leave
 * it running.
 */
package app.fragment;

import android.view.View;
import android.widget.TextView;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.api.sss.models.db.slide.ItemSlideModel;
import com.video.videodownloader_appdl_lite.api.sss.models.db.slide.SlideModel;
import com.video.videodownloader_appdl_lite.ui.dialog.DialogSelectImageFromSlide;
import com.video.videodownloader_appdl_lite.ui.dialog.DialogSelectMedia;

import backend.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.ArrayList;

import app.callback.DownloadRequestCallback;
import model.VideoItem;

import static app.fragment.DownloadsScreenTest.paths;
import static app.fragment.HomeScreen.showing;
import static app.fragment.HomeScreen.tap;
import static app.fragment.HomeScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SelectMediaTest {
    /**
     * The rule creates a fresh folder before each test and deletes it afterwards, so served files
     * do not outlive the test.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();

    /**
     * The id joins media type and quality, so (0, 2) gives "0-2" and the five items below get
     * distinct ids.
     */
    private static VideoItem item(int mediaType, int quality, String url) {
        VideoItem item = new VideoItem();
        item.mediaType = mediaType;
        item.quality = quality;
        item.url = url;
        item.id = mediaType + "-" + quality;
        return item;
    }

    @Test
    public void theVersionsAreListedTheCloseIconClosesAndTheSlideshowPickerSavesTheChosenPictures() throws Exception {
        for (String name : new String[]{"one.png", "two.png"}) {
            // Only the names and the presence of the files matter here; each holds four bytes, not
            // a full image.
            Files.write(media.newFile(name).toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Started with 0 and the temporary folder as its root, and all URLs are built from
        // baseUrl() rather than from a fixed address.
        BackendServer backend = BackendServer.start(0, media.getRoot());
        try {
            HomeScreen screen = new HomeScreen(null);
            String files = backend.baseUrl() + "files/";
            ArrayList<VideoItem> items = new ArrayList<>();
            // Five versions of media types 0 to 2; the row assertion expects three video rows, one
            // audio row and one picture row, followed by a slideshow row for the slide model.
            items.add(item(0, 2, files + "a"));
            items.add(item(0, 1, files + "b"));
            items.add(item(0, 0, files + "c"));
            items.add(item(1, 0, files + "d"));
            items.add(item(2, 0, files + "e"));
            SlideModel slide = new SlideModel();
            slide.imageSlideModels = new ArrayList<>();
            for (String name : new String[]{"one.png", "two.png"}) {
                ItemSlideModel picture = new ItemSlideModel();
                picture.url = files + name;
                slide.imageSlideModels.add(picture);
            }
            // The callback wraps the fragment's dialog manager, so its dialogs show on the home
            // screen; the link and 28 are passed as given.
            DownloadRequestCallback listener = new DownloadRequestCallback(screen.home.dialogManager, "https://www.tiktok.com/@a/video/1", 28);

            listener.onVideosLoaded(items, slide);
            DialogSelectMedia select = showing(DialogSelectMedia.class);
            assertEquals("[Video FHD, Video HD, Video SD, Audio mp3, Picture png, Slideshow]", HomeScreen.rows(select).toString());
            // Save stays hidden until a version is picked, and picking the audio row must reveal
            // it.
            assertEquals(View.GONE, select.findViewById(R.id.bt_save).getVisibility());
            HomeScreen.row(select, "Audio mp3").performClick();
            assertEquals(View.VISIBLE, select.findViewById(R.id.bt_save).getVisibility());
            tap(select, R.id.ivClose);
            assertFalse(select.isShowing());
            // paths() must still be empty, because closing the dialog stores nothing.
            assertEquals(0, paths().size());

            // Loading the same items again opens a new select dialog, which showing finds as the
            // latest one.
            listener.onVideosLoaded(items, slide);
            select = showing(DialogSelectMedia.class);
            HomeScreen.row(select, "Slideshow").performClick();
            // Picking Slideshow dismisses the select dialog and opens the picture picker instead
            // of revealing save.
            assertFalse(select.isShowing());
            DialogSelectImageFromSlide picker = showing(DialogSelectImageFromSlide.class);
            tap(picker, R.id.cb_select_all);
            // Select all ticks both pictures, so the counter reads selected over total as 2/2.
            assertEquals("2/2", ((TextView) picker.findViewById(R.id.tvSelectCount)).getText().toString());
            tap(picker, R.id.bt_save);
            assertNull(showing(DialogSelectImageFromSlide.class));
            // The picker closes at once on save, but the files are stored later, so the count is
            // polled.
            waitFor("both pictures stored", () -> paths().size() == 2);
        } finally {
            backend.stop();
        }
    }
}
