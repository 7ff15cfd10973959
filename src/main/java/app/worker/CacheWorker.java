/*
 * Deletes everything inside the context's cache directory on its own thread, depth-first, while
 * keeping the directory itself.
 */
package app.worker;

import java.io.File;

import app.fragment.HomeFragment;

/** Clears the app's cache folder (partial downloads, thumbnails) off the UI thread. */
public final class CacheWorker extends Thread {
    private final File cacheDir;

    public CacheWorker(HomeFragment fragment) {
        // The directory is read here, so the fragment must be attached at construction;
        // requireContext throws otherwise.
        this.cacheDir = fragment.requireContext().getCacheDir();
    }

    @Override
    public void run() {
        delete(cacheDir, false);
    }

    private static void delete(File file, boolean self) {
        // listFiles gives null for a plain file, which then skips recursion. Children go first
        // because File.delete fails on a non-empty folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
