/*
 * Measures and empties the app's internal cache directory and, while external storage is mounted,
 * its external cache directory. getTotalCacheSize adds up file lengths through folderSize and
 * formats the total with FileUtils.toFileSize. clearAllCache deletes everything inside both
 * directories but keeps the directories themselves.
 */
package com.evretra.bls.uilib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's cache directories (internal and external): their total size as text, and clearing them.
 */
public class DataCleanManagerUtils {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted; otherwise its size is left
        // out.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return FileUtils.toFileSize(size);
    }

    public static void clearAllCache(Context context) {
        if (context == null) {
            return;
        }
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    /**
     * A file counts its length and a directory the sum of its children, recursively; a missing
     * path or an unreadable listing counts 0.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Directories are emptied first because File.delete fails on a non-empty directory; a
        // failed delete is ignored.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
