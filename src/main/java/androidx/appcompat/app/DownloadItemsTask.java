/*
 * Downloads a list of VideoItem objects one after another on the thread that runs it, and shows
 * progress through one MiscHelper built with selector 13. For each item it posts the dialog step
 * to the UI thread, streams the file into the app's external Downloads folder, stores the saved
 * path in the item and adds the item to the database. A failure posts an error for that item, and
 * the loop goes on to the next one. UI changes are posted with runOnUiThread, so the network and
 * file work stay on the calling thread.
 */
package androidx.appcompat.app;

import android.os.Environment;

import com.video.videodownloader_appdl_lite.db.DbHelper;
import com.video.videodownloader_appdl_lite.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.dialog.DialogManager;
import app.ui.misc.MiscHelper;
import model.VideoItem;

/**
 * The app's download thread (R8 put it in appcompat's package), selector 12: downloads each
 * chosen item into the Downloads folder with progress, then stores it in the file list.
 */
public final class DownloadItemsTask implements Runnable {
    public final int selector;
    public final DialogManager manager;
    public final ArrayList items;

    public DownloadItemsTask(int selector, DialogManager manager, ArrayList items) {
        this.selector = selector;
        this.manager = manager;
        this.items = items;
    }

    @Override
    public void run() {
        // One helper is shared by every item, so the same progress dialog state is reused for each
        // download in turn.
        MiscHelper progress = new MiscHelper(manager, 13);
        for (Object o : items) {
            VideoItem item = (VideoItem) o;
            // This is posted, not run here, so the flag and the dialog step may take effect after
            // the download below has already begun.
            manager.activity.runOnUiThread(() -> {
                manager.progressShowing = true;
                progress.handleDialogStep();
            });
            try {
                File file = download(item, progress);
                // The path is set before addFileToDb, so the stored record carries the local file
                // rather than only the URL.
                item.path = file.getAbsolutePath();
                DbHelper.addFileToDb(item);
            } catch (Exception e) {
                e.printStackTrace();
                manager.activity.runOnUiThread(() -> progress.showDownloadError(item));
            }
            // This runs after success and after failure, and UI posts run in order, so the flag is
            // cleared before the next item's post sets it again.
            manager.activity.runOnUiThread(() -> manager.progressShowing = false);
        }
    }

    private File download(VideoItem item, MiscHelper progress) throws Exception {
        // A mediaType of 0 gives MP4, 1 gives MP3, and any other value gives PNG.
        String ext = item.mediaType == 0 ? FileUtils.extensionMP4 : item.mediaType == 1 ? FileUtils.extensionMP3 : FileUtils.extensionPNG;
        File dir = manager.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The name is the item id plus the extension, and FileOutputStream truncates an existing
        // file, so the same id overwrites the earlier download.
        File file = new File(dir, item.id + "." + ext);
        // downloadUrl is used when it is present; url is the fallback only when downloadUrl is
        // null.
        HttpURLConnection connection = (HttpURLConnection) new URL(item.downloadUrl != null ? item.downloadUrl : item.url).openConnection();
        // This is -1 when the server sends no length.
        long total = connection.getContentLengthLong();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int last = -1;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                // The sum is done in long, so large files don't overflow. For example, 8192 of
                // 2,000,000 bytes gives 819200 / 2000000 = 0. With no known length the value stays
                // 1 until the final 100.
                int percent = total > 0 ? (int) (done * 100 / total) : 1;
                // An update is posted only when the whole percent changes, so there are at most
                // about 101 posts per file instead of one per 8 KB read.
                if (percent != last) {
                    last = percent;
                    manager.activity.runOnUiThread(() -> progress.updateProgress(percent));
                }
            }
        }
        // The last update always reaches 100, even when the server gave no length.
        manager.activity.runOnUiThread(() -> progress.updateProgress(100));
        return file;
    }
}
