/*
 * Verifies a third-party login with the backend and turns the reply into user info or an error for
 * a ResultListener. checkToken posts the params as JSON to a per-SDK URL on the host chosen by
 * getHost, and the reply is handled asynchronously. setHost and isDebug change static state that
 * is read on each request, so they affect only calls made after them.
 */
package com.galvenia.any.token;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.galvenia.any.bean.STLAnyUserInfo;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CheckTokenManager {

    private final OkHttpClient mClient;

    private static volatile CheckTokenManager sTokenCheckManager;
    private static boolean isDebug = false;
    private static String host;
    private static String vietnamHost;

    public static void isDebug(boolean isDebug) {
        CheckTokenManager.isDebug = isDebug;
    }

    /**
     * One client with 10-second connect, read and write timeouts is shared by every request
     * through the lazily created instance.
     */
    private CheckTokenManager() {
        this.mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public static CheckTokenManager getInstance() {
        if (sTokenCheckManager == null) {
            synchronized (CheckTokenManager.class) {
                if (sTokenCheckManager == null) {
                    sTokenCheckManager = new CheckTokenManager();
                }
            }
        }
        return sTokenCheckManager;
    }

    public void checkToken(int sdkId, UserInfoParams params, final ResultListener listener) {
        LogUtil.e("AAAA", "checkToken: platType = " + sdkId);
        Request request = new Request.Builder()
                .url(getCheckLoginUrl(getHost(sdkId), sdkId))
                .post(RequestBody.create(MediaType.parse("application/json"), BLJsonUtils.toJson(params)))
                .build();
        LogUtil.e("AAAA", "checkToken: " + request.url().toString());
        // The call is enqueued, so checkToken returns at once and the listener is called later on
        // an OkHttp worker thread, not on the caller's thread.
        FirebasePerfOkHttpClient.enqueue(mClient.newCall(request), new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("AAAA", "onFailure: " + e.getMessage());
                listener.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtil.e("AAAA", "onResponse: body = " + body);
                CheckTokenReturnModel returnModel;
                try {
                    returnModel = BLJsonUtils.fromJson(body, CheckTokenReturnModel.class);
                } catch (Exception e) {
                    returnModel = null;
                }
                // A body that is not valid JSON for the model, or that parses to null, becomes a
                // failure carrying the HTTP status, for example "Invalid response, HTTP 502".
                if (returnModel == null) {
                    listener.onFail("Invalid response, HTTP " + response.code());
                    return;
                }
                // Success needs both code 0 and the exact sub-code below, and code 0 with any
                // other sub-code fails with the server's message. The user info is parsed from
                // bodyMessage, a JSON string inside the reply.
                if (returnModel.getCode() == 0) {
                    if ("D500000".equals(returnModel.getSubCode())) {
                        STLAnyUserInfo userInfo = BLJsonUtils.fromJson(returnModel.getBodyMessage(), STLAnyUserInfo.class);
                        listener.onSuccess(userInfo);
                    } else {
                        listener.onFail(returnModel.getMessage());
                    }
                } else {
                    listener.onFail(returnModel.getMessage());
                }
            }
        });
    }

    public static void setHost(String defaultHost,String vnHost) {
        host = defaultHost;
        vietnamHost = vnHost;
    }

    /**
     * Debug mode overrides every other setting. Otherwise id 12 uses the host set for it through
     * setHost and all other ids use the default host, each falling back to its ParamConstant value
     * while unset.
     */
    private String getHost(int platType) {
        if (isDebug) {
            return ParamConstant.DEBUG_HOST;
        }
        // 12: Vietnam login
        if (platType == 12){
            if (vietnamHost != null) {
                return vietnamHost;
            }
            return ParamConstant.RELEASE_VIETNAM_HOST;
        }
        if (host != null) {
            return host;
        }
        return ParamConstant.RELEASE_HOST;
    }

    /**
     * 组装 url
     **/
    String getCheckLoginUrl(String host, int platType) {
        // With host "H" and platType 5 this gives "H/third-login/5/userinfo".
        return host + "/third-login/" + platType + "/userinfo";
    }
}
