/*
 * One shared, stateless instance turns the numeric method code into an xUtils HttpMethod, stores
 * it in the request's RequestParams and starts the request. The xUtils callback is adapted to
 * CommLibCallback: success, error and finish are forwarded, and cancellation is dropped.
 */
package com.galvenia.common.xutils;

import com.galvenia.common.callback.CommLibCallback;
import com.galvenia.common.xutils.http.HttpRequestParam;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.x;

import java.io.IOException;

/**
 * Sends a HttpRequestParam through xUtils (x.Ext.init must have run) and hands the response text
 * or the error to the callback. Error codes: an HTTP status for HTTP errors, 2 when no
 * connection could be made, 1 for anything else.
 */
public class NetworkTransmissionUtils {

    /**
     * Created eagerly and holds no fields, so callers on any thread share it.
     */
    private static final NetworkTransmissionUtils INSTANCE = new NetworkTransmissionUtils();

    public static NetworkTransmissionUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Code 2 and any code outside 1 to 6 map to GET.
     */
    private static HttpMethod toHttpMethod(int requestMethod) {
        switch (requestMethod) {
            case 1:
                return HttpMethod.POST;
            case 3:
                return HttpMethod.PUT;
            case 4:
                return HttpMethod.DELETE;
            case 5:
                return HttpMethod.HEAD;
            case 6:
                return HttpMethod.OPTIONS;
            case 2:
            default:
                return HttpMethod.GET;
        }
    }

    public Callback.Cancelable httpRequest(HttpRequestParam param, final CommLibCallback<String> callback) {
        HttpMethod method = toHttpMethod(param.getRequestMethod());
        // The method is also written into the caller's RequestParams, so that object is changed by
        // this call.
        param.getRequestParams().setMethod(method);
        return x.http().request(method, param.getRequestParams(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (callback == null) return;
                int code;
                if (ex instanceof HttpException) {
                    code = ((HttpException) ex).getCode();
                } else if (ex instanceof IOException) {
                    code = 2;
                } else {
                    code = 1;
                }
                callback.onError(code, ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs once the request ends, after onSuccess or onError.
                if (callback != null) callback.onCompleted();
            }
        });
    }
}
