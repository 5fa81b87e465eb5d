package com.galvenia.any.utils;

import com.galvenia.common.rxhttp.download.OnBLDownloadListener;

/**
 * Progress and outcome of a file download (BLRxHttpUtils.downloadFile): callers give progress,
 * completion and error; the start is not reported and the download is tagged by its url.
 */
public abstract class DownloadListener implements OnBLDownloadListener {

    @Override
    public void onStartDownLoad() {
    }

    /** Nothing by default; subclasses that show errors override it and may call super. */
    @Override
    public void onError(int errorCode, String errorMsg) {
    }

    @Override
    public String setTag() {
        return null;
    }
}
