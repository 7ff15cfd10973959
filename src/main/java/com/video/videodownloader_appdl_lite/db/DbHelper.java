/*
 * Keeps the list of downloaded media items as one Gson-serialized JSON array in the app's
 * AppSettings preferences. Every read goes through getAllFileInGalleryModels, which parses the
 * array, keeps only items whose file still exists, sorts them and starts a background FileDbTask
 * removal for each missing item. Adds and removes are read-modify-write cycles: read the pruned
 * list, change it in memory, serialize it and pass the result to AppSettings.setFileTableJson. The
 * synchronized static methods share the DbHelper class lock, and the FileDbTask threads call back
 * into the worker methods.
 */
package com.video.videodownloader_appdl_lite.db;

import androidx.annotation.Keep;

import logging.AppLog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import model.VideoItem;

import x8.AppSettings;

import y.SortComparator;

@Keep
public class DbHelper {

    /**
     * Runs on the thread that addFileToDb starts. Paths are compared case-insensitively, so with
     * /x/A.mp4 already stored, an incoming /x/a.mp4 counts as a duplicate and nothing is written.
     * A new item goes to index 0 of the sorted list, ahead of the older entries.
     */
    public synchronized static void addFileToDbWorker(VideoItem videoItem) {
        AppLog.log("TAG_addFileToDb", "start thread: ");
        ArrayList<VideoItem> storedItems = getAllFileInGalleryModels();
        boolean isNew = true;
        for (VideoItem storedItem : storedItems) {
            if (storedItem.path.equalsIgnoreCase(videoItem.path)) {
                isNew = false;
            }
        }
        if (isNew) {
            storedItems.add(0, videoItem);
            // The list came from getAllFileInGalleryModels, so this write also drops entries whose
            // files were missing.
            final String json = new Gson().toJson(storedItems, new TypeToken<ArrayList<VideoItem>>() {
            }.getType());
            AppSettings.getInstance().setFileTableJson(json);
        }
        AppLog.log("TAG_addFileToDb", "end thread: ");
    }

    /**
     * The lock covers starting the thread; the worker takes it again for its read-modify-write,
     * so concurrent adds (one per file of a multi-file download) do not overwrite each other.
     */
    public synchronized static void addFileToDb(VideoItem videoItem) {
        AppLog.log("TAG_addFileToDb", "addFileToDb: " + videoItem.toString());

        try {
            Thread thread = new Thread(new FileDbTask(videoItem, 0));
            thread.start();
        } catch (Exception e) {
            AppLog.log("TAG_addFileToDb", "addFileToDb Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Entry point for FileDbTask removals; exceptions are swallowed, so a failed removal ends the
     * thread quietly.
     */
    public static void removeFileFromDbWorker(VideoItem videoItem) {
        try {
            removeFileFromDb(videoItem);
        } catch (Exception e) {
        }
    }

    private static ArrayList<VideoItem> getAllFileInGalleryModels() {
        AppLog.log("TAG_addFileToDb", "getAllFileInGalleryModels: ");
        ArrayList<VideoItem> missingItems = new ArrayList<>();
        ArrayList<VideoItem> existingItems = new ArrayList<>();
        try {
            // When the key is absent, the default "[]" parses to an empty list, so a first run
            // returns nothing.
            String json = AppSettings.getInstance().prefs.getString("KEY_DB_TABLE_FILE_RESPONSE", "[]");
            AppLog.log("DB_SAVE", "get " + json);
            AppLog.log("TAG_addFileToDb", "modelsJso: " + json);
            ArrayList<VideoItem> parsedItems = new Gson().fromJson(json, new TypeToken<ArrayList<VideoItem>>() {
            }.getType());
            AppLog.log("TAG_addFileToDb", "userArray: " + parsedItems.size());
            for (VideoItem model : parsedItems) {
                // Items with a null path go into neither list, so the next write drops them.
                if (model != null && model.path != null) {
                    if (new File(model.path).exists()) {
                        AppLog.log("TAG_addFileToDb", "model: " + model.mediaType);
                        existingItems.add(model);
                    } else {
                        try {
                            AppLog.log("TAG_addFileToDb", "removeFileFromDb: model");
                            missingItems.add(model);
                        } catch (Exception e) {
                            AppLog.log("TAG_addFileToDb", "removeFileFromDb: model Exception" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            }
            Collections.sort(existingItems, new SortComparator(7));
        } catch (Exception e) {
            // On any exception the method returns the list built so far, possibly partial and
            // unsorted.
            e.printStackTrace();
            AppLog.log("TAG_addFileToDb", "getAllFileInGalleryModels Exception: " + e.getMessage());
        }
        // Entries whose file no longer exists are dropped from the stored list in the background
        try {
            for (VideoItem videoItem : missingItems) {
                try {
                    synchronized (videoItem) {
                        Thread thread = new Thread(new FileDbTask(videoItem, 1));
                        thread.start();
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
        return existingItems;
    }

    /**
     * Writes back every pruned item whose path differs case-insensitively from model.path; the
     * write happens even when nothing matched.
     */
    public synchronized static void removeFileFromDb(VideoItem model) {
        try {
            ArrayList<VideoItem> remainingItems = new ArrayList<>();
            ArrayList<VideoItem> storedItems = getAllFileInGalleryModels();
            for (VideoItem storedItem : storedItems) {
                if (!storedItem.path.equalsIgnoreCase(model.path)) {
                    remainingItems.add(storedItem);
                }
            }
            final String json = new Gson().toJson(remainingItems, new TypeToken<ArrayList<VideoItem>>() {
            }.getType());
            AppSettings.getInstance().setFileTableJson(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the three filters re-reads and re-prunes the stored list. This one keeps items with
     * mediaType 1; the next two keep 2 and 0.
     */
    public static ArrayList<VideoItem> getAllAudioFileInGalleryModels() {
        ArrayList<VideoItem> filtered = new ArrayList<>();
        for (VideoItem item : getAllFileInGalleryModels()) {
            if (item.mediaType == 1) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    public static ArrayList<VideoItem> getAllImageFileInGalleryModels() {
        ArrayList<VideoItem> filtered = new ArrayList<>();
        for (VideoItem item : getAllFileInGalleryModels()) {
            if (item.mediaType == 2) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    public static ArrayList<VideoItem> getAllVideoFileInGalleryModels() {
        ArrayList<VideoItem> filtered = new ArrayList<>();
        for (VideoItem item : getAllFileInGalleryModels()) {
            if (item.mediaType == 0) {
                filtered.add(item);
            }
        }
        return filtered;
    }
}
