package com.galvenia.any.utils;

/**
 * Progress and outcome of a file download.
 */
public abstract class DownloadListener {

    /**
     * Bytes received so far, the total, and a text such as the speed.
     */
    public abstract void onUpdateProgress(long progress, long total, String speed);

    /**
     * The download finished; the absolute path of the file.
     */
    public abstract void onComplete(String filePath);

    public abstract void onError(int code, String msg);
}
