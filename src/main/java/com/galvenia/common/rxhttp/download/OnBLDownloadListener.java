package com.galvenia.common.rxhttp.download;

/**
 * Callbacks of a download, on the main thread.
 */
public interface OnBLDownloadListener {

    void onStartDownLoad();

    /**
     * @param readLength  bytes downloaded so far
     * @param countLength total bytes
     * @param filePath    where the finished file will be
     */
    void onUpdateProgress(long readLength, long countLength, String filePath);

    void onComplete(String filePath);

    void onError(int errorCode, String errorMsg);

    /** Tag to cancel the download by; null uses the URL. */
    String setTag();
}
