/*
 * Wraps HttpUtils.httpRequest so that every request gets the default headers for its URL, then any
 * caller headers, and a 10 s timeout when none is set. The caller's CallBack is wrapped so that
 * the response's subcode is checked before it is passed on. Some subcodes turn a success into an
 * error and log the user out. Others update the stored VIP flag and rewrite the subcode to
 * "1000000". Errors are logged with the URL and forwarded, and completion is forwarded unchanged;
 * the upload helpers delegate directly.
 */
package com.evretra.bls.uilib.utils;

import android.text.TextUtils;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.net.HeaderHelper;
import com.evretra.bls.uilib.utils.net.HeaderParam;
import com.evretra.bls.uilib.utils.push.event.ReceiveOfflineEvent;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.HttpUtils;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLStringUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;

import java.util.List;
import java.util.Map;

public class RequestUtil {

    private static final String TAG = RequestUtil.class.getName();

    private static final int TIME_OUT = 10 * 1000;

    public static void httpRequest(HttpRequestParam requestParam, final CallBack callBack) {
        httpRequest(requestParam, null, callBack);
    }

    /**
     * Default headers are added before the caller's headers. The URL is read before either step,
     * so the error log shows the URL as the caller set it.
     */
    public static void httpRequest(HttpRequestParam requestParam, HeaderParam headerParam, final CallBack callBack) {
        final String url = requestParam.getUrl();
        addHeadParams(requestParam);
        addCustomHeadParams(requestParam, headerParam);

        // A timeout of zero or less counts as unset and becomes 10000 ms; any positive timeout
        // from the caller is kept.
        if (requestParam.getTimeout() <= 0) {
            requestParam.setTimeout(TIME_OUT);
        }
        HttpUtils.httpRequest(requestParam, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (returnModel == null) {
                    // A null model is reported to the caller as an HTTP error with code 404 and
                    // the localized server-error text.
                    callBack.onError(true, 404, BLStringUtils.getString(R.string.commonlib_server_err));
                } else if (TextUtils.equals(returnModel.getSubCode(), "1000009")) {
                    callBack.onError(false, -1, returnModel.getMessage());
                    LoginUtil.logOut();
                    EventBusUtil.post(new ReceiveOfflineEvent());
                } else {
                    // The VIP flag is cleared only if it is currently set. The error code passed
                    // on is the subcode parsed as an int, here 1000007, and the return skips
                    // onSuccess.
                    if (TextUtils.equals(returnModel.getSubCode(), "1000007")) {
                        if (LoginUtil.isVip()) {
                            LoginUtil.saveVipStatus(false);
                        }
                        callBack.onError(false, Integer.parseInt(returnModel.getSubCode()), returnModel.getMessage());
                        return;
                    } else {
                        // Both VIP subcodes set the flag and then rewrite the subcode to
                        // "1000000", so callers see a plain success code whichever VIP status came
                        // back.
                        if (TextUtils.equals(returnModel.getSubCode(), "1000011")) {
                            LoginUtil.saveVipStatus(true);
                            returnModel.setSubCode("1000000");
                        } else if (TextUtils.equals(returnModel.getSubCode(), "1000010")) {
                            LoginUtil.saveVipStatus(false);
                            returnModel.setSubCode("1000000");
                        } else if (TextUtils.equals(returnModel.getSubCode(), "1000013")) {
                            callBack.onError(false, -1, returnModel.getMessage());
                            LoginUtil.logOut();
                            return;
                        }

                        // Any subcode not matched above reaches the caller unchanged.
                        callBack.onSuccess(returnModel);
                    }
                }
            }

            @Override
            public void onError(boolean isHttpError, int code, String errMsg) {
                LogUtil.w(TAG, "HTTP Error: " + url + " \nCode-" + code + " Msg-" + errMsg);
                callBack.onError(isHttpError, code, errMsg);
            }

            @Override
            public void onCompleted() {
                callBack.onCompleted();
            }
        });
    }

    // 增加默认请求头
    public static void addHeadParams(HttpRequestParam requestParam) {
        // The header set is chosen per request URL.
        Map<String, String> headers = HeaderHelper.getHeaders(requestParam.getUrl());
        if (headers.size() > 0) {
            for (String key : headers.keySet()) {
                requestParam.addVerify(key, headers.get(key));
            }
        }
    }

    // 增加用户自定义请求头
    public static void addCustomHeadParams(HttpRequestParam requestParam, HeaderParam headParam) {
        // If either argument is null, nothing is added.
        if (requestParam != null && headParam != null) {
            Map<String, String> headers = headParam.getHeaders();
            if (headers.size() > 0) {
                for (String key : headers.keySet()) {
                    requestParam.addVerify(key, headers.get(key));
                }
            }
        }
    }

    /**
     * Passes straight to HttpUtils, without the headers, timeout or subcode handling that
     * httpRequest applies.
     */
    public static void uploadFiles(String url, String parmName, List<String> paths, CallBack callBack) {
        HttpUtils.uploadFile(url, parmName, paths, callBack);
    }

    public static void batchFile(String action, List<String> paths, CallBack callBack) {
        HttpUtils.batchFile(action, paths, callBack);
    }
}
