/*
 * Sends HTTP requests and multipart file uploads, turns the string responses into ReturnModel
 * objects and reports them to a CallBack. Every call takes a fresh id from one shared atomic
 * counter, used to pair request and response entries in the debug log. General requests go through
 * NetworkTransmissionUtils: parsing runs in a background task and onSuccess is posted to the main
 * thread. The two upload paths post directly and call the CallBack from their own handlers. All
 * success paths strip the environment digit from the sub-code, and failures are split into server
 * or network problems by checkIsServerErr.
 */
package com.evretra.commonlib.net;

import android.os.Build;

import com.evretra.commonlib.R;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.callback.CommLibCallback;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLNetWorkInfoUtils;
import com.galvenia.common.xutils.NetworkTransmissionUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;

import java.io.File;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpUtils {

    //请求Id
    private static final AtomicInteger count = new AtomicInteger(1);

    /**
     * Flow: optional request log, optional SSL binding, then dispatch; callBack may be null, in
     * which case the response is only logged.
     */
    public static void httpRequest(final HttpRequestParam httpRequestParam, final CallBack callBack) {

        // getAndIncrement keeps ids distinct across threads; the counter starts at 1 and is shared
        // with the upload methods.
        final int requestId = count.getAndIncrement();

        if (LogUtil.isDebug) {
            // Logging runs as a background task, so its output may appear after the request has
            // started.
            SimpleTask.runInBackground(() -> HttpLog.printRequest(requestId, httpRequestParam));
        }

        // The socket factory is bound only when ProjectFlavorUtils.isFBCJ() is true, and before
        // dispatch, so that the request carries it.
        boolean isOpenSSL = ProjectFlavorUtils.isFBCJ();

        if (isOpenSSL) {
            SSLCertificateManager.bindSSLSocketFactory(httpRequestParam);
        }

        long start = 0;

        if (LogUtil.isDebug) {
            start = System.currentTimeMillis();
        }

        // Copied into a final local because the anonymous callback can capture only effectively
        // final variables; outside debug builds it stays 0 and is never read.
        final long finalStart = start;

        //请求网络数据
        NetworkTransmissionUtils.getInstance().httpRequest(httpRequestParam, new CommLibCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (LogUtil.isDebug) {
                    long end = System.currentTimeMillis();
                    long requestDuration = end - finalStart;
                    SimpleTask.runInBackground(() -> HttpLog.printResponse(true, requestId, httpRequestParam.getUrl(), result, requestDuration));
                }
                //子线程处理数据
                SimpleTask.runInBackground(() -> {
                    if (callBack != null) {
                        ReturnModel model = null;
                        try {
                            model = BLJsonUtils.fromJson(result, ReturnModel.class);
                        } catch (Exception e) {
                            LogUtil.printException(e);
                        }
                        // When parsing throws or returns null, the response is still treated as a
                        // success: the raw text is wrapped in a model with code 0, e.g. a body
                        // "OK" reaches onSuccess with bodyMessage "OK".
                        if (model == null) {
                            model = new ReturnModel();
                            model.setCode(0);
                            model.setBodyMessage(result);
                        }

                        // An eight-character sub-code reaches the caller as seven characters, and
                        // a null sub-code becomes an empty string.
                        dealSubCode(model);

                        final ReturnModel finalModel = model;
                        //切换到主线程
                        SimpleTask.post2MainUIThread(() -> {
                            // An exception thrown by the caller's onSuccess is caught and turned
                            // into onError with code -1 and the data-error string, so one response
                            // can produce onSuccess followed by onError.
                            try {
                                //回调
                                callBack.onSuccess(finalModel);
                            } catch (Exception e) {
                                if (LogUtil.isDebug) {
                                    e.printStackTrace();
                                }
                                callBack.onError(false, -1, x.app().getString(R.string.commonlib_data_err));
                            }
                        });

                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Unlike the success path, this logging and the caller's onError run on whatever
                // thread the library calls this method from, with no post to the main thread.
                if (LogUtil.isDebug) {
                    long end = System.currentTimeMillis();
                    long requestDuration = end - finalStart;
                    HttpLog.printResponse(false, requestId, httpRequestParam.getUrl(), "错误码：" + errorCode + ",提示语：" + errorMsg, requestDuration);
                }

                if (callBack != null) {
                    // The caller receives a localized generic message; errorMsg appears only in
                    // the debug log.
                    boolean isServerErr = checkIsServerErr(errorCode);
                    String message = isServerErr ? x.app().getString(R.string.commonlib_server_err) : x.app().getString(R.string.commonlib_network_err);
                    callBack.onError(isServerErr, errorCode, message);
                }
            }

            @Override
            public void onCompleted() {
                // Forwarded directly, so on success onCompleted may run before the posted
                // onSuccess, which first passes through two task hops.
                if (callBack != null) callBack.onCompleted();
            }

        });

    }

    //去掉子响应码中的环境标识
    private static void dealSubCode(ReturnModel model) {
        // E.g. "12345678" becomes "2345678"; null or empty becomes ""; other lengths pass
        // unchanged.
        String subCode = SubCodeHelper.getNoEnvironmentSubCode(model.getSubCode());
        model.setSubCode(subCode);
    }

    /**
     * Returns true (server error) only when the device reports a connection and errorCode is not
     * 2; e.g. code 4 while online gives true, code 2 while online gives false, and any code while
     * offline gives false.
     */
    private static boolean checkIsServerErr(int errorCode) {
        //有网络连接时视为服务器问题(true)，否则视为网络问题(false)
        boolean isServerErr = (Build.VERSION.SDK_INT >= 23) ? NetConnectManager.INSTANCE.isConnected() : false;


        // On API 23 and above NetConnectManager is asked first; if it reports no connection, or on
        // older API levels, BLNetWorkInfoUtils decides.
        boolean isConnected;
        if (isServerErr) {
            isConnected = true;
        } else {
            isConnected = BLNetWorkInfoUtils.isNetworkConnected(x.app());
        }

        return isConnected && !(errorCode == 2);
    }


    //*******************上传文件*************************

    public static void uploadFile(String url, final String downloadHost, List<String> files, final CallBack callBack) {
        // Builds a multipart POST with every path under the same "file" field, plus fixed env,
        // keepName, productType and image mediaType query values; downloadHost is later prefixed
        // to the returned path.
        RequestParams requestParams = new RequestParams(url);

        // The timeout scales with file count: 3 files give 3 * 15 * 1000 = 45000 ms, and an empty
        // list gives 0.
        int timeout = files.size() * 15 * 1000;//每个文件链接超时时间15秒
        requestParams.setConnectTimeout(timeout);

        requestParams.setMultipart(true);

        for (String path : files) {
            File file = new File(path);
            requestParams.addBodyParameter("file", file);
        }

        String eveName = UpLoadFileParam.getEvn();
        requestParams.addQueryStringParameter("env", eveName);

        requestParams.addQueryStringParameter("keepName", UpLoadFileParam.KEEP_NAME);

        requestParams.addQueryStringParameter("productType", UpLoadFileParam.PRODUCT_TYPE);

        requestParams.addQueryStringParameter("mediaType", UpLoadFileParam.MEDIA_TYPE.PARAM_TYPE_IMAGE);
        uploadFile(downloadHost, requestParams, callBack);

    }

    /**
     * Unlike httpRequest, this path does no SSL binding and no thread switch, and callBack must be
     * non-null because it is called without a check.
     */
    private static void uploadFile(final String downloadHost, final RequestParams params, final CallBack callBack) {

        final int requestId = count.getAndIncrement();
        if (LogUtil.isDebug) {
            // The method is set to POST only in debug builds, so that the request log shows it;
            // post sends POST in either case.
            params.setMethod(HttpMethod.POST);
            HttpLog.printRequest(requestId, params);
        }

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (LogUtil.isDebug) {
                    HttpLog.printResponse(true, requestId, params.getUri(), result);
                }
                // A null parse result is reported as a data error and returns early; onFinished
                // still delivers onCompleted afterwards.
                ReturnModel model = BLJsonUtils.fromJson(result, ReturnModel.class);
                if (model == null) {
                    callBack.onError(false, -1, x.app().getString(R.string.commonlib_data_err));
                    return;
                }

                dealSubCode(model);
                String histpath = model.getBodyMessage();
                // E.g. host h and returned path a/b.png give h/a/b.png; the slash is always
                // inserted, so a host ending in "/" yields a double slash.
                model.setBodyMessage(downloadHost + "/" + histpath);

                //回调
                callBack.onSuccess(model);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                int errorCode;

                // Socket and HTTP exceptions map to 4 and everything else to 1; neither value is
                // 2, so the server/network split here depends only on connectivity.
                if (ex instanceof SocketException || ex instanceof HttpException) {
                    errorCode = 4;
                } else {
                    errorCode = 1;
                }
                String errorMsg = ex.getMessage();
                if (LogUtil.isDebug) {
                    HttpLog.printResponse(false, requestId, params.getUri(), "错误码：" + errorCode + ",提示语：" + errorMsg);
                }
                boolean isServerErr = checkIsServerErr(errorCode);
                String message = isServerErr ? x.app().getString(R.string.commonlib_server_err) : x.app().getString(R.string.commonlib_network_err);
                callBack.onError(isServerErr, errorCode, message);

            }

            // Cancellation produces no error callback; the caller still gets onCompleted through
            // onFinished.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callBack.onCompleted();
            }
        });
    }


    /**
     * Builds the same multipart request as uploadFile plus buildCompression=true, and the returned
     * bodyMessage is passed on unchanged instead of being prefixed with a host.
     */
    public static void batchFile(String url, List<String> files, final CallBack callBack) {
        RequestParams requestParams = new RequestParams(url);

        int timeout = files.size() * 15 * 1000;//每个文件链接超时时间15秒
        requestParams.setConnectTimeout(timeout);

        requestParams.setMultipart(true);

        for (String path : files) {
            File file = new File(path);
            requestParams.addBodyParameter("file", file);
        }

        String eveName = UpLoadFileParam.getEvn();
        requestParams.addQueryStringParameter("env", eveName);

        requestParams.addQueryStringParameter("keepName", UpLoadFileParam.KEEP_NAME);

        requestParams.addQueryStringParameter("productType", UpLoadFileParam.PRODUCT_TYPE);

        requestParams.addQueryStringParameter("mediaType", UpLoadFileParam.MEDIA_TYPE.PARAM_TYPE_IMAGE);

        requestParams.addQueryStringParameter("buildCompression", "true");

        batchFile(requestParams, callBack);

    }

    private static void batchFile(final RequestParams params, final CallBack callBack) {
        int requestId = count.getAndIncrement();
        if (LogUtil.isDebug) {
            params.setMethod(HttpMethod.POST);
            HttpLog.printRequest(requestId, params);
        }

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (LogUtil.isDebug) {
                    HttpLog.printResponse(true, requestId, params.getUri(), result);
                }
                ReturnModel model = BLJsonUtils.fromJson(result, ReturnModel.class);
                if (model == null) {
                    callBack.onError(false, -1, x.app().getString(R.string.commonlib_data_err));
                    return;
                }
                dealSubCode(model);

                //回调
                callBack.onSuccess(model);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                int errorCode;
                if (ex instanceof SocketException || ex instanceof HttpException) {
                    errorCode = 4;
                } else {
                    errorCode = 1;
                }
                String errorMsg = ex.getMessage();
                if (LogUtil.isDebug) {
                    HttpLog.printResponse(false, requestId, params.getUri(), "错误码：" + errorCode + ",提示语：" + errorMsg);
                }
                boolean isServerErr = checkIsServerErr(errorCode);
                String message = isServerErr ? x.app().getString(R.string.commonlib_server_err) : x.app().getString(R.string.commonlib_network_err);
                callBack.onError(isServerErr, errorCode, message);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callBack.onCompleted();
            }
        });
    }

}
