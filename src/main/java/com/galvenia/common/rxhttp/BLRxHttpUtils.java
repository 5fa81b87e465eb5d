package com.galvenia.common.rxhttp;

import com.galvenia.common.rxhttp.download.BLDownloadManager;
import com.galvenia.common.rxhttp.download.OnBLDownloadListener;

/**
 * The shared BLRxHttp and file downloads.
 */
public class BLRxHttpUtils {

    private static final BLRxHttp RX_HTTP = new BLRxHttp();

    private BLRxHttpUtils() {
    }

    public static BLRxHttp config() {
        return RX_HTTP.config();
    }

    /**
     * Downloads url into dirPath/fileName. A download of the same url that is still running only
     * gets the new listener.
     *
     * @param autoResume continue a download stopped earlier from where it got to
     */
    public static BLDownloadManager downloadFile(String url, String dirPath, String fileName, boolean autoResume,
                                                 OnBLDownloadListener listener) {
        return BLDownloadHelper.getInstance().startDownload(url, dirPath, fileName, autoResume, listener);
    }
}
