/*
 * Supplies the SSLSocketFactory for pinned requests. It starts from a certificate cached on disk
 * or bundled in assets, and replaces it with a downloaded one when the remote version differs.
 * init loads the cached certificate into curVersion and sslSocketFactory, then asks the subclass
 * for the remote version info. On a mismatch, or on a match whose factory did not load, it
 * downloads the file, loads it and records version and path in shared preferences for the next
 * start.
 */
package com.evretra.commonlib.net;

import android.util.Log;

import com.galvenia.common.rxhttp.download.BLDownloadManager;
import com.galvenia.common.rxhttp.download.OnBLDownloadListener;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLSSLUtils;

import java.io.File;
import java.io.FileInputStream;

import javax.net.ssl.SSLSocketFactory;

/**
 * Description : Ssl证书获取工具类
 */
public abstract class SSLSocketProvider {

    String TAG = "SSLProvider";

    String KEY_SP_SSL_VERSION = "commSpSSLVersion";
    String KEY_SP_SSL_PATH = "commSpSSLPath";

    String assetCertificate;
    String originVersion = "-1";//初始证书版本
    String curVersion;//当前证书版本

    BLDownloadManager downloadManager = new BLDownloadManager();//下载管理类
    SSLSocketFactory sslSocketFactory;
    /**
     * Files are saved here named by version, e.g. version 3 is stored as cer/3 under the app's
     * files directory.
     */
    String downloadPath = BLAndroidUtils.app().getFilesDir() + File.separator + "cer" + File.separator;//证书保存目录


    public SSLSocketProvider(String originVersion, String assetCertificate) {
        this.originVersion = originVersion;
        this.assetCertificate = assetCertificate;
        this.curVersion = originVersion;
    }

    /**
     * Called from SSLCertificateManager.init. The cache callback runs synchronously inside
     * getCertificateFromCache, so sslSocketFactory is set before the remote check starts; whether
     * the remote callback is synchronous depends on the subclass.
     */
    void init() {
        //获取缓存
        getCertificateFromCache(sslCache -> {
            curVersion = sslCache.version;
            sslSocketFactory = sslCache.factory;
            Log.d(TAG, "cache update current " + curVersion + " : " + sslSocketFactory);
        });

        //获取远端最新证书版本
        requestCertificateInfo(result -> {
            // E.g. cached "5" and remote "5" keep the cached factory if it loaded; cached "5" and
            // remote "6" start a download.
            if (checkCacheValidAble(curVersion, result.version)) {
                if (sslSocketFactory != null) {
                    Log.d(TAG, "cache valid");
                } else {
                    Log.d(TAG, "cache valid but not available ，so down load again");
                    downloadRemoteCertificate(result, path -> {
                        updateCurSSLSocketFactory(result.version, path);
                        cacheRemoteCertificate(result.version, path);
                    });
                }
            } else {
                Log.d(TAG, "cache invalid , down load :" + curVersion + " : " + result.version);
                downloadRemoteCertificate(result, path -> {
                    updateCurSSLSocketFactory(result.version, path);
                    cacheRemoteCertificate(result.version, path);
                });
            }
        });

    }

    //从缓存中获取当前证书及版本
    void getCertificateFromCache(ResultCallback<SSLCertificate> result) {
        // curVersion is overwritten from preferences before any load; with no stored path the
        // asset certificate is used and the version falls back to originVersion, e.g. constructor
        // version "1" with nothing cached gives "1".
        curVersion = BLSpUtils.getInstance().getString(KEY_SP_SSL_VERSION);
        String path = BLSpUtils.getInstance().getString(KEY_SP_SSL_PATH);
        SSLSocketFactory factory = null;
        if (path != null && !path.isEmpty()) {
            Log.d(TAG, "cache from file " + curVersion + " " + path);
            factory = loadFromPath(path);
        } else {
            try {
                Log.d(TAG, "cache from asset :" + curVersion + " " + assetCertificate);
                // If the asset cannot be opened the exception is only printed, and the callback
                // gets a null factory with the version read from preferences.
                factory = BLSSLUtils.getSslSocketFactory(BLAndroidUtils.app().getAssets().open(assetCertificate)).sSLSocketFactory;
                curVersion = originVersion;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        result.onResult(new SSLCertificate(curVersion, factory));
    }

    //更新当前SocketFactory
    private void updateCurSSLSocketFactory(String version, String path) {
        curVersion = version;
        sslSocketFactory = loadFromPath(path);
        Log.d(TAG, "updateCurSSL :" + curVersion + " : " + sslSocketFactory);
    }

    /**
     * Returns null when the file is missing or cannot be parsed, and init answers a null factory
     * on a matching version with a fresh download.
     */
    private SSLSocketFactory loadFromPath(String path) {
        SSLSocketFactory factory = null;
        File file = new File(path);
        if (file.exists()) {
            try {
                factory = BLSSLUtils.getSslSocketFactory(new FileInputStream(path)).sSLSocketFactory;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return factory;
    }

    //缓存证书
    void cacheRemoteCertificate(String version, String certificate) {
        Log.d(TAG, "cache version and certificate path : " + version + " " + certificate);
        // Written after each completed download, so the next start loads this file path instead of
        // the asset.
        BLSpUtils.getInstance().putString(KEY_SP_SSL_VERSION, version);
        BLSpUtils.getInstance().putString(KEY_SP_SSL_PATH, certificate);
    }

    //判断缓存证书是否可用
    boolean checkCacheValidAble(String cacheVersion, String remoteVersion) {
        return cacheVersion.equals(remoteVersion);
    }

    //请求远端证书信息
    public abstract void requestCertificateInfo(ResultCallback<SSLCertificateResult> result);

    //下载远端证书
    public void downloadRemoteCertificate(SSLCertificateResult result, ResultCallback<String> downloadResult) {
        Log.d(TAG, "downloadRemoteCertificate :" + result.getUrl() + " : " + downloadPath + result.version);
        // Without a URL nothing is downloaded and no callback fires, so the current factory stays
        // in place.
        if (result.getUrl() == null || result.getUrl().isEmpty()) {
            return;
        }
        //文件版本号 为文件名
        String fileName = result.getVersion().toString();
        File file = new File(downloadPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        downloadManager.startDownload(result.getUrl(), downloadPath, fileName, false, new OnBLDownloadListener() {
            @Override
            public void onStartDownLoad() {
            }

            @Override
            public void onUpdateProgress(long downloadSize, long totalSize, String fileName) {
            }

            @Override
            public void onComplete(String path) {
                downloadResult.onResult(path);
            }

            // Download errors are only logged; the current factory and the stored preferences are
            // left as they were.
            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.d(TAG, "download error :" + errorCode + " : " + errorMsg);
            }

            @Override
            public String setTag() {
                return null;
            }
        });
    }


    public interface ResultCallback<T> {
        void onResult(T result);
    }

    public static class SSLCertificate {
        public String version;
        public SSLSocketFactory factory;

        public SSLCertificate(String version, SSLSocketFactory factory) {
            this.version = version;
            this.factory = factory;
        }
    }

    public static class SSLCertificateResult {
        String version;
        String url;

        public SSLCertificateResult(String version, String url) {
            this.version = version;
            this.url = url;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }
    }
}
