/*
 * Keeps one BLDownloadManager per URL in a single shared instance, so starting the same URL again
 * reuses the existing manager. That manager can then keep a running download and only swap its
 * listener. Managers remove their own entry when a download finishes or is stopped, so the next
 * start builds a fresh one.
 */
package com.galvenia.common.rxhttp;

import com.galvenia.common.rxhttp.download.BLDownloadManager;
import com.galvenia.common.rxhttp.download.OnBLDownloadListener;

import java.util.HashMap;
import java.util.Map;

public class BLDownloadHelper {

    private Map<String, BLDownloadManager> managerMap = new HashMap<>();

    private BLDownloadHelper() {
    }

    /**
     * Holder-class idiom: the instance is created when getInstance first touches this class, and
     * the JVM's class initialisation makes that happen once.
     */
    private static class BLDownloadHelperInner {
        static BLDownloadHelper blDownloadHelper = new BLDownloadHelper();
    }

    public static BLDownloadHelper getInstance() {
        return BLDownloadHelperInner.blDownloadHelper;
    }

    protected BLDownloadManager startDownload(String url, String dirPath, String fileName, boolean autoResume, OnBLDownloadListener listener) {

        // Keyed by the exact URL string; two spellings of the same address get separate managers.
        BLDownloadManager downloadManager = managerMap.get(url);
        if (downloadManager == null) {
            downloadManager = new BLDownloadManager();
            managerMap.put(url, downloadManager);
        }

        downloadManager.startDownload(url, dirPath, fileName, autoResume, listener);

        return downloadManager;
    }

    public void removeDownloadManager(String url) {
        if (url == null) {
            return;
        }
        managerMap.remove(url);
    }
}
