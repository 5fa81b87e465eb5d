/*
 * Serves as both the Rx subscriber for a download and the progress listener fed by the
 * interceptor. It moves DownInfo through START, DOWNLOADING, ERROR and FINISH and forwards each
 * event to the OnBLDownloadListener taken from DownInfo. When resuming is on, it saves DownInfo to
 * shared preferences under SP_FILE_NAME, keyed by URL. Progress events are dropped if they come
 * within 10 ms of the last one, and saving is limited to once per second. Completion renames the
 * temp file and clears DownInfo, which turns later progress events into no-ops.
 */
package com.galvenia.common.rxhttp.download;

import android.os.SystemClock;

import com.galvenia.common.rxhttp.BLDownloadHelper;
import com.galvenia.common.rxhttp.base.BaseObserver;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLFileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public class DownloadObserver<T> extends BaseObserver<T> implements ProgressListener {

    public static final String SP_FILE_NAME = "rxhttp_download";

    private DownInfo downInfo;
    private OnBLDownloadListener onBLDownloadListener;
    private long preCallbackUpdateTime;
    private long preUpdateDownInfoCacheTime;

    public DownloadObserver() {
    }

    public void setDownInfo(DownInfo downInfo) {
        this.downInfo = downInfo;
        // The listener is read once here, so a listener changed on DownInfo only takes effect
        // after this is called again.
        this.onBLDownloadListener = downInfo.getOnBLDownloadListener();
    }

    @Override
    public String setTag() {
        if (onBLDownloadListener != null) {
            // The tag used for cancelling is the listener's tag when it has one, otherwise the
            // URL.
            return this.onBLDownloadListener.setTag() == null ? downInfo.getUrl() : this.onBLDownloadListener.setTag();
        }
        return downInfo.getUrl();
    }

    @Override
    public void doOnSubscribe(Disposable d) {
        if (downInfo != null) {
            downInfo.setDownState(DownState.START);
            if (onBLDownloadListener != null) {
                onBLDownloadListener.onStartDownLoad();
            }
        }
    }

    @Override
    public void doOnNext(T t) {
    }

    @Override
    public void doOnError(int errCode, String errMsg) {
        if (downInfo != null) {
            downInfo.setDownState(DownState.ERROR);
            if (downInfo.isAutoResume()) {
                // On error, progress is saved when resuming is on, so a later start can continue
                // from it.
                BLSpUtils.getInstance().putString(SP_FILE_NAME, downInfo.getUrl(), downInfo.toString());
            }
            if (onBLDownloadListener != null) {
                onBLDownloadListener.onError(errCode, errMsg);
            }
        }
    }

    @Override
    public void doOnComplete() {
        if (downInfo == null) {
            return;
        }
        // The URL is kept in a local because downInfo is cleared before the manager is
        // unregistered.
        String url = downInfo.getUrl();
        downInfo.setDownState(DownState.FINISH);
        BLSpUtils.getInstance().removeKey(SP_FILE_NAME, downInfo.getUrl());
        // Moves the temp file to its final name.
        BLFileUtils.rename(downInfo.getTempSavePath(), downInfo.getFileName());

        if (onBLDownloadListener != null) {
            onBLDownloadListener.onComplete(downInfo.getSavePath());
        }

        downInfo = null;
        BLDownloadHelper.getInstance().removeDownloadManager(url);
    }

    /**
     * @param bytesRead    已下载大小
     * @param contentLength 总共大小
     * @param done          是否下载完成
     */
    @Override
    public void update(long bytesRead, long contentLength, boolean done) {

        // Drops updates closer than 10 ms apart unless done; for example, last at 1000 ms and now
        // at 1005 ms, not done, is skipped, while the final update always goes through.
        if (SystemClock.elapsedRealtime() - preCallbackUpdateTime < 10 && !done) {
            // 防止频繁回调更新进度 同时保证最后写入一次
            return;
        }

        preCallbackUpdateTime = SystemClock.elapsedRealtime();
        // Reading and writing DownInfo on the main thread keeps it in step with the other observer
        // callbacks, which also run there.
        Observable.create(new ObservableOnSubscribe<DownInfo>() {
            @Override
            public void subscribe(ObservableEmitter<DownInfo> emitter) throws Exception {

                if (downInfo == null) {
                    // 退出时会主动清空数据
                    emitter.onComplete();
                    return;
                }

                long newReadLength = bytesRead;
                // When resuming, the interceptor counts only the ranged body, so the missing
                // offset is added back; for example, count 1000, body 600 and bytesRead 100 give
                // 100 + 400 = 500.
                if (downInfo.getCountLength() > contentLength) {
                    // 处理断点续传时的进度重置问题
                    newReadLength = newReadLength + (downInfo.getCountLength() - contentLength);
                } else {
                    downInfo.setCountLength(contentLength);
                }

                downInfo.setReadLength(newReadLength);
                // 实时更新状态 防止出现状态还是pause ，但是进度一直更新的情况
                downInfo.setDownState(DownState.DOWNLOADING);
                emitter.onNext(downInfo);
            }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<DownInfo>() {
                    @Override
                    public void accept(DownInfo downInfo) throws Exception {
                        // 完成不需要处理 因为外层会处理清空
                        if (!done) {
                            // 防止频繁写入sp
                            updateDownInfoCache();
                        }
                    }
                })
                .onErrorReturn(new Function<Throwable, DownInfo>() {
                    @Override
                    public DownInfo apply(Throwable throwable) throws Exception {
                        return null;
                    }
                })
                .subscribe(new Consumer<DownInfo>() {
                    @Override
                    public void accept(DownInfo downInfo) throws Exception {
                        if (onBLDownloadListener != null) {
                            onBLDownloadListener.onUpdateProgress(downInfo.getReadLength(), downInfo.getCountLength(), downInfo.getSavePath());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 每隔1s更新缓存
     */
    private void updateDownInfoCache() {
        // Saves at most once every 1000 ms, measured on the elapsed-realtime clock.
        if (SystemClock.elapsedRealtime() - preUpdateDownInfoCacheTime < 1000) {
            return;
        }
        if (downInfo == null) {
            return;
        }
        if (!downInfo.isAutoResume()) {
            // 没有记录缓存，就不需要进行保存
            return;
        }
        preUpdateDownInfoCacheTime = SystemClock.elapsedRealtime();
        BLSpUtils.getInstance().putString(SP_FILE_NAME, downInfo.getUrl(), downInfo.toString());
    }
}
