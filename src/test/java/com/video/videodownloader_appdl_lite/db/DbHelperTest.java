/*
 * Stores one video, one audio and one image item through DbHelper and reads each back by kind. It
 * then checks three things: a path that differs only in case is not added again, an item whose
 * file is deleted is no longer returned, and several adds started without waiting between them are
 * all kept. DownloadsScreenTest.paths() lists the stored paths, and its size is what the test
 * waits on.
 */
package com.video.videodownloader_appdl_lite.db;

import static app.fragment.DownloadsScreenTest.paths;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.video.videodownloader_appdl_lite.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import model.VideoItem;
import x8.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    /**
     * The file is created for real because reads drop items whose file is gone, as the deleted
     * audio shows.
     */
    private static VideoItem item(String name, int mediaType) throws Exception {
        File file = new File(App.context.getFilesDir(), name);
        assertTrue(file.createNewFile());
        VideoItem videoItem = new VideoItem();
        videoItem.path = file.getPath();
        videoItem.mediaType = mediaType;
        return videoItem;
    }

    /**
     * addFileToDb returns before the item is stored. This polls every 20 ms for up to 5 s until
     * paths() reaches expectedTotal. On timeout it returns quietly, and the assertions that follow
     * then fail.
     */
    private static void addAndWait(VideoItem videoItem, int expectedTotal) throws InterruptedException {
        DbHelper.addFileToDb(videoItem);
        long end = System.currentTimeMillis() + 5000;
        while (paths().size() != expectedTotal && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    @Test
    public void storedFilesAreReadBackByKindOnceEachAndWhileTheyExist() throws Exception {
        // The stored list lives in settings, so it is cleared to start from zero items.
        AppSettings.getInstance().editor.clear().commit();
        VideoItem video = item("clip.mp4", 0);
        VideoItem audio = item("song.mp3", 1);
        VideoItem image = item("photo.png", 2);
        addAndWait(video, 1);
        addAndWait(audio, 2);
        addAndWait(image, 3);

        List<VideoItem> videos = DbHelper.getAllVideoFileInGalleryModels();
        assertEquals(1, videos.size());
        assertEquals(video.path, videos.get(0).path);
        assertEquals(audio.path, DbHelper.getAllAudioFileInGalleryModels().get(0).path);
        assertEquals(image.path, DbHelper.getAllImageFileInGalleryModels().get(0).path);

        VideoItem again = new VideoItem();
        again.path = video.path.replace("clip.mp4", "CLIP.MP4");
        DbHelper.addFileToDbWorker(again);
        assertEquals(1, DbHelper.getAllVideoFileInGalleryModels().size());

        assertTrue(new File(audio.path).delete());
        assertEquals(0, DbHelper.getAllAudioFileInGalleryModels().size());
        // Video and image remain after the audio file is deleted: 3 − 1 = 2.
        assertEquals(2, paths().size());

        // Adds that overlap, one per file of a multi-file download, are all kept.
        for (String name : "a b c d e f g".split(" ")) {
            DbHelper.addFileToDb(item(name + ".mp4", 0));
        }
        // The 2 remaining items plus a to g and h make 2 + 8 = 10.
        addAndWait(item("h.mp4", 0), 10);
        assertEquals(10, paths().size());
    }
}
