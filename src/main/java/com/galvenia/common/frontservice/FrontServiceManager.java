/*
 * Looks up the service-host list for a product from a global lookup URL and reports the result
 * through ResultListener; it also refreshes the stored lookup URL from a per-project endpoint. The
 * singleton must get setConfig, and optionally setResultListener and setOkHttpClient, before
 * start. start reads the saved version, URL and environment through BLSpUtils, sends the lookup as
 * GET or POST, then fires the project request. Both requests run asynchronously: processResponse
 * handles the lookup answer, while the project answer only stores a new global URL for the next
 * start.
 */
package com.galvenia.common.frontservice;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.okhttp.config.OkHttpConfig;
import com.galvenia.common.remotelog.RLog;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLNetWorkInfoUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FrontServiceManager {
    private static final String TAG = "FrontServiceManager";
    /**
     * Lookup URL worked out by start from storage, the config or the built-in default.
     */
    private String globalUrl;
    /**
     * Version sent with the lookup and compared against the version in the response.
     */
    private int mVersionNo;
    private OkHttpClient okHttpClient;
    private FrontServiceConfig mConfig;
    private ResultListener mResultListener;

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final FrontServiceManager INSTANCE = new FrontServiceManager();
    }

    private FrontServiceManager() {
        okHttpClient = new OkHttpConfig.Builder()
                .build();
    }

    public static FrontServiceManager getInstance() {
        return FrontServiceManager.SingletonHolder.INSTANCE;
    }

    protected static final String FRONT_SERVICE_PATH = "/FrontServiceUpgradeApi/GetServiceHostInfoByProduct";
    protected static final String FRONT_SERVICE_PATH_PREFIX = "/api/v";

    public void setConfig(FrontServiceConfig config) {
        mConfig = config;
    }

    public void setResultListener(ResultListener listener) {
        mResultListener = listener;
    }

    public void setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
    }

    /**
     * mConfig is dereferenced without a check, so setConfig must come first; with no network it
     * returns quietly and the listener hears nothing.
     */
    public void start() {
        if (!BLNetWorkInfoUtils.isNetworkConnected(BLAndroidUtils.app())) {
            RLog.d(TAG, "NetWork disConnect");
            return;
        }
        mVersionNo = BLSpUtils.getInstance().getDefFileInt(FrontServiceSP.VERSION_NO_KEY,
                mConfig.getInitVersionNo());
        String globalUrl = mConfig.getDefGlobalUrl();
        // Precedence: the saved URL, then the config URL, then DEFAULT_GLOBAL_URL if the config
        // value is empty.
        this.globalUrl = BLSpUtils.getInstance().getDefFileString(FrontServiceSP.GLOBAL_URL_KEY,
                TextUtils.isEmpty(globalUrl) ?
                        FrontServiceSP.DEFAULT_GLOBAL_URL : globalUrl);

        // 如果设置了front_server_host则配置优先
        String defFileString = BLSpUtils.getInstance().getDefFileString(FrontServiceSP.FRONT_SERVER_HOST, "");
        if (!BLStringUtils.isEmpty(defFileString)) {
            Uri newUri = Uri.parse(defFileString);
            Uri parse = Uri.parse(this.globalUrl);
            this.globalUrl = parse.buildUpon().authority(newUri.getAuthority()).build().toString();
        }


        // A change of environment discards the saved version so it is not sent to another
        // environment; the reset version is stored only after a changed lookup result.
        int lastEnv = BLSpUtils.getInstance().getDefFileInt(FrontServiceSP.ENV_KEY, 0);
        if (lastEnv != mConfig.getEnvId()) {
            mVersionNo = mConfig.getInitVersionNo();
            BLSpUtils.getInstance().putInt(FrontServiceSP.ENV_KEY, mConfig.getEnvId());
        }

        if (mConfig.getHttpMethod() == 1) {
            postHost();
        } else {
            getHost();
        }
        // Runs right after the lookup is queued, not after it completes; its result only changes
        // the URL the next start reads.
        getHostFromProject();
    }

    private void getHost() {
        if (TextUtils.isEmpty(globalUrl)) {
            getGlobalHostFail("globalUrl is empty");
            return;
        }
        RLog.d(TAG, "getHost: " + globalUrl);
        HttpUrl.Builder httpBuilder;
        // HttpUrl.parse returns null for a malformed URL, so the NullPointerException thrown by
        // newBuilder is reported as a failure.
        try {
            httpBuilder = HttpUrl.parse(globalUrl).newBuilder();
        } catch (NullPointerException exception) {
            getGlobalHostFail(exception.getMessage());
            return;
        }
        httpBuilder.addQueryParameter("productId", String.valueOf(mConfig.getProductId()));
        httpBuilder.addQueryParameter("envId", String.valueOf(mConfig.getEnvId()));
        httpBuilder.addQueryParameter("acceptLanguage", mConfig.getAcceptLanguage());
        httpBuilder.addQueryParameter("equipment", String.valueOf(mConfig.getEquipment()));
        httpBuilder.addQueryParameter("versionNo", String.valueOf(mVersionNo));
        // The key here is hyphenated, while the POST body uses apiVersion.
        httpBuilder.addQueryParameter("api-version", mConfig.getApiVersion());
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(httpBuilder.build())
                .build();
        // OkHttp calls these callbacks on its own worker threads, so listener methods run off the
        // main thread.
        FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getGlobalHostFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                processResponse(call, response);
            }
        });
    }

    /**
     * Sends the same values as getHost in a JSON body and leaves the URL without query parameters.
     */
    private void postHost() {
        if (TextUtils.isEmpty(globalUrl)) {
            getGlobalHostFail("globalUrl is empty");
            return;
        }
        RLog.d(TAG, "postHost: " + globalUrl);
        HttpUrl.Builder httpBuilder;
        try {
            httpBuilder = HttpUrl.parse(globalUrl).newBuilder();
        } catch (NullPointerException exception) {
            getGlobalHostFail(exception.getMessage());
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("productId", mConfig.getProductId());
        map.put("acceptLanguage", mConfig.getAcceptLanguage());
        map.put("equipment", mConfig.getEquipment());
        map.put("apiVersion", mConfig.getApiVersion());
        map.put("envId", mConfig.getEnvId());
        map.put("versionNo", mVersionNo);
        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(RequestBody.create(MediaType.get("application/json"), new Gson().toJson(map)))
                .build();
        FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getGlobalHostFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                processResponse(call, response);
            }
        });
    }

    private void processResponse(Call call, Response response) {
        try {
            // A null body, bad JSON or a missing code or subCode throws, and the catch below turns
            // it into onFail.
            FrontServiceReturnModel frontServiceReturnModel = BLJsonUtils.fromJson(response.body().string(), FrontServiceReturnModel.class);
            if (frontServiceReturnModel.getCode().equals("0")) {
                if (frontServiceReturnModel.getSubCode().endsWith("4300500")) {
                    FrontServiceBean frontServiceBean = BLJsonUtils.fromJson(frontServiceReturnModel.getBodyMessage(), FrontServiceBean.class);
                    if (mResultListener != null) {
                        // Example: sent version 3, response version 5 stores 5 and calls
                        // getHostSuccess; a response of 3 gives onSuccess; nothing is stored when
                        // no listener is set.
                        if (mVersionNo == frontServiceBean.getVersionNo()) {
                            mResultListener.onSuccess("VersionNo no change");
                        } else {
                            BLSpUtils.getInstance().putInt(FrontServiceSP.VERSION_NO_KEY, frontServiceBean.getVersionNo());
                            mResultListener.getHostSuccess(frontServiceBean);
                        }
                    }
                } else if (frontServiceReturnModel.getSubCode().endsWith("4300501")) {
                    if (mResultListener != null) {
                        mResultListener.onSuccess("VersionNo no change");
                    }
                } else {
                    getGlobalHostFail("subCode" + frontServiceReturnModel.getSubCode());
                }
            } else {
                getGlobalHostFail("code" + frontServiceReturnModel.getCode() + "subCode" + frontServiceReturnModel.getSubCode());
            }
        } catch (Exception exception) {
            getGlobalHostFail(exception.getMessage());
        }
    }


    /**
     * Without a listener, failures are dropped.
     */
    private void getGlobalHostFail(String msg) {
        if (mResultListener != null) {
            mResultListener.onFail(msg);
        }
    }

    /**
     * Plain GET to the project URL, with any configured headers; its failures are only logged and
     * never reach the listener.
     */
    private void getHostFromProject() {
        String projectUrl = mConfig.getProjectFrontServiceUrl();
        if (TextUtils.isEmpty(projectUrl)) {
            RLog.d(TAG, "projectUrl is empty");
            return;
        }
        RLog.d(TAG, "projectUrl is " + projectUrl);
        Request.Builder builder = new Request.Builder();
        builder.url(mConfig.getProjectFrontServiceUrl());
        // 是否添加header
        if (mConfig.getHeaders() != null && mConfig.getHeaders().size() > 0) {
            for (String key : mConfig.getHeaders().keySet()) {
                builder.addHeader(key, Objects.requireNonNull(mConfig.getHeaders().get(key)));
            }
        }
        Request request = builder.build();
        FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RLog.d(TAG, "getHostFromProject-onFailure" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    FrontServiceProjectBean frontServiceProjectBean = BLJsonUtils.fromJson(response.body().string(), FrontServiceProjectBean.class);
                    FrontServiceProjectBean.GlobalFrontServiceHost projectGlobalFrontServiceHost;
                    // bodyMessage may come as a JSON string or as an already parsed object; the
                    // latter is serialized with Gson and parsed again into GlobalFrontServiceHost.
                    if (frontServiceProjectBean.getBodyMessage() instanceof String) { // 接口返回格式一，直接json转对象
                        projectGlobalFrontServiceHost = BLJsonUtils.fromJson((String) frontServiceProjectBean.getBodyMessage(), FrontServiceProjectBean.GlobalFrontServiceHost.class);
                    } else { // 返回格式二
                        projectGlobalFrontServiceHost = BLJsonUtils.fromJson(new Gson().toJson(frontServiceProjectBean.getBodyMessage()), FrontServiceProjectBean.GlobalFrontServiceHost.class);
                    }
                    // The new URL is stored only when a listener is set.
                    if (mResultListener != null) {
                        String replaceUrl = projectGlobalFrontServiceHost.getUrl() + mConfig.getDefPathPrefix() + mConfig.getApiVersion() + mConfig.getDefPath();
                        RLog.d(TAG, "save global_url : " + replaceUrl);
                        BLSpUtils.getInstance().putString(FrontServiceSP.GLOBAL_URL_KEY, replaceUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RLog.e(TAG, "getHostFromProject " + e.getMessage());
                }
            }
        });
    }

    public interface ResultListener {
        void onFail(String msg);

        void getHostSuccess(FrontServiceBean hostModel);

        void onSuccess(String msg);
    }

    /**
     * Returns the version used by the last start; a newer version saved from a response shows up
     * only after the next start.
     */
    public int getVersionNo() {
        return mVersionNo;
    }

    /**
     * Null, empty or whitespace-only input is ignored, so this cannot clear a stored host; the
     * trimmed value takes effect on the next start.
     */
    public void setFrontServerHost(String frontServerHost) {
        if (TextUtils.isEmpty(frontServerHost)) {
            return;
        }
        frontServerHost = frontServerHost.trim();
        if (TextUtils.isEmpty(frontServerHost)) {
            return;
        }
        BLSpUtils.getInstance().putString(FrontServiceSP.FRONT_SERVER_HOST, frontServerHost);
    }
}
