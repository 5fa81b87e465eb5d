package com.galvenia.common.okhttp;

import com.galvenia.common.okhttp.config.OkHttpConfig;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * One shared OkHttpClient for plain requests.
 */
public class BLOkHttpUtils {

    private static volatile BLOkHttpUtils instance;

    private final OkHttpClient okHttpClient = new OkHttpConfig.Builder().build();

    private BLOkHttpUtils() {
    }

    public static BLOkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (BLOkHttpUtils.class) {
                if (instance == null) {
                    instance = new BLOkHttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the request on the calling thread; never call it on the main thread. The caller closes
     * the response (or its body).
     */
    public Response execute(BLOkHttpRequest request) throws IOException {
        return okHttpClient.newCall(request.toRequest()).execute();
    }
}
