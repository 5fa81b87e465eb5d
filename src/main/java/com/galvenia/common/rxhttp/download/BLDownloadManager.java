/*
 * Drives one resumable HTTP download. startDownload builds or restores a DownInfo, and request
 * sends a ranged GET through a client that carries a DownloadInterceptor. writeCaches then streams
 * the body into the temp file on an io thread. DownloadObserver shares the same DownInfo: it
 * receives progress from the interceptor and the final result on the main thread. Pause, resume
 * and stop change the DownInfo state and cancel the request by the observer's tag.
 */
package com.galvenia.common.rxhttp.download;

import android.text.TextUtils;
import android.util.Log;

import com.galvenia.common.rxhttp.BLDownloadHelper;
import com.galvenia.common.rxhttp.BLRxHttpUtils;
import com.galvenia.common.rxhttp.manager.RxHttpManager;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLFileIOUtils;
import com.galvenia.common.utils.BLFileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public class BLDownloadManager {

    private DownloadInterceptor downloadInterceptor;

    private DownInfo downInfo;

    private OkHttpClient okHttpClient;

    private DownloadObserver downloadObserver;

    public BLDownloadManager startDownload(String url, String dirPath, String fileName, boolean autoResume, OnBLDownloadListener listener) {

        // A download that is already running is not restarted; only the listener changes, and
        // setDownInfo is called again because the observer reads the listener from DownInfo.
        if (downInfo != null && (downInfo.getDownState() == DownState.START || downInfo.getDownState() == DownState.DOWNLOADING)) {
            downInfo.setOnBLDownloadListener(listener);
            if (downloadObserver != null) {
                downloadObserver.setDownInfo(downInfo);
            }
            // 已经下载则只更新监听即可
            return this;
        }

        // 查询缓存信息 实现断点续传
        if (autoResume) {
            // Saved progress is looked up by URL only when resuming, and replaces any DownInfo
            // this manager still holds.
            String downInfoSp = BLSpUtils.getInstance().getString(DownloadObserver.SP_FILE_NAME, url);
            if (!TextUtils.isEmpty(downInfoSp)) {
                downInfo = DownInfo.unmarhall(downInfoSp);
            }
        }

        if (downInfo == null) {
            downInfo = new DownInfo(dirPath, fileName, url);
        }

        // 下载完重新下载重置下载位置
        if (downInfo.getReadLength() == downInfo.getCountLength() && downInfo.getCountLength() != 0
                // 不存在已下载文件则也需要重新下载
                || (!autoResume) || !BLFileUtils.isFileExists(downInfo.getTempSavePath())) {

            downInfo.setReadLength(0);
        }

        downInfo.setAutoResume(autoResume);
        downInfo.setOnBLDownloadListener(listener);

        if (downloadObserver == null) {
            downloadObserver = new DownloadObserver();
        }

        if (downloadInterceptor == null) {
            downloadInterceptor = new DownloadInterceptor();
        }

        downloadObserver.setDownInfo(downInfo);
        downloadInterceptor.setProgressListener(downloadObserver);

        request();
        return this;
    }

    private void request() {

        if (okHttpClient == null) {
            // The client is built once, with the interceptor that startDownload created before the
            // first request.
            okHttpClient = new OkHttpClient.Builder().addInterceptor(downloadInterceptor).build();
        }

        // The DownInfo is captured now, so the io-thread write uses this run's object even if the
        // field is cleared later.
        final DownInfo info = downInfo;
        // The Range value asks for bytes from readLength onward; for example, readLength 5000
        // gives "bytes=5000-".
        BLRxHttpUtils.config().setOkHttpClient(okHttpClient)
                .createApi("defaultDownloadUrlKey", "https://xxx.xxx.xxx/", DownloadApi.class)
                .downloadFile("bytes=" + downInfo.getReadLength() + "-", downInfo.getUrl())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, DownInfo>() {
                    @Override
                    public DownInfo apply(ResponseBody responseBody) throws Exception {

                        Log.i("bbbb", "apply: " + Thread.currentThread().getName());

                        // Runs on the io thread and uses the DownInfo captured when the
                        // request was built.
                        writeCaches(responseBody, new File(info.getTempSavePath()), info);
                        return info;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadObserver);
    }

    public void pauseDownload() {
        if (downloadObserver == null) {
            return;
        }
        if (downInfo == null) {
            return;
        }

        DownState downState = downInfo.getDownState();
        if (downState == DownState.START || downState == DownState.DOWNLOADING) {
            // Cancels by the observer's tag, then marks PAUSE so that resumeDownload will accept
            // it.
            RxHttpManager.getInstance().cancel(downloadObserver.setTag());
            downInfo.setDownState(DownState.PAUSE);
        }
    }

    public void resumeDownload() {
        if (downloadObserver == null) {
            return;
        }
        if (downInfo == null) {
            return;
        }
        // Resumes only from PAUSE or ERROR; request reuses the current readLength, so the transfer
        // continues from where it stopped.
        if (downInfo.getDownState() != DownState.PAUSE && downInfo.getDownState() != DownState.ERROR) {
            return;
        }
        request();
    }

    public void stopDownload() {
        if (downloadObserver == null) {
            return;
        }
        if (downInfo == null) {
            return;
        }
        if (downInfo.getDownState() == DownState.FINISH) {
            return;
        }
        String url = downInfo.getUrl();
        // Progress is reset and the saved record removed so the next start begins from zero;
        // downInfo becomes null, so later pause, resume or stop calls return early.
        downInfo.setReadLength(0);
        RxHttpManager.getInstance().cancel(downloadObserver.setTag());
        downInfo.setDownState(DownState.STOP);

        BLSpUtils.getInstance().removeKey(DownloadObserver.SP_FILE_NAME, downInfo.getUrl());
        downInfo = null;

        BLDownloadHelper.getInstance().removeDownloadManager(url);
    }

    private static void writeCaches(ResponseBody responseBody, File file, DownInfo downInfo) throws IOException {

        InputStream is = null;

        try {

            long allLength;
            // A count of 0 means the total is unknown, so the body length is the whole file;
            // otherwise the body holds only the rest, for example readLength 400 plus body 600
            // gives 1000.
            if (0 == downInfo.getCountLength()) {
                allLength = responseBody.contentLength();
            } else {
                allLength = downInfo.getReadLength() + responseBody.contentLength();
            }

            // contentLength is -1 when the server sends no length, which is clamped to 0 here.
            if (allLength < 0) {
                allLength = 0;
            }

            is = responseBody.byteStream();


            // With no known size, the whole stream is written without an offset.
            if (allLength == 0) {
                // 获取不到大小
                BLFileIOUtils.writeFileFromIS(file, is, null);
            } else {
                // Writes from offset readLength for the remaining allLength - readLength bytes, so
                // a resumed body lands after the bytes already on disk.
                BLFileIOUtils.writeFileFromBytesByMap(file, is, downInfo.getReadLength(), allLength - downInfo.getReadLength());
            }
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }
}
