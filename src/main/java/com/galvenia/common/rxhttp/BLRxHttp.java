package com.galvenia.common.rxhttp;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * A Retrofit set-up that makes API interfaces. config() returns this object for chained
 * settings; a changed setting takes effect for the next createApi call.
 * Without further settings, APIs may return RxJava 3 types or Call, and bodies are read as
 * plain strings (for String) or JSON (Gson); a call adapter or converter set here is tried first.
 */
public class BLRxHttp {

    private static final String DEFAULT_KEY = "defaultBaseUrlKey";

    private String baseUrl;
    private OkHttpClient okHttpClient;
    private CallAdapter.Factory callAdapterFactory;
    private Converter.Factory converterFactory;

    /** Retrofit per key, rebuilt when the settings it was made with change. */
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public BLRxHttp config() {
        return this;
    }

    public BLRxHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public BLRxHttp setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public BLRxHttp setCallAdapterFactory(CallAdapter.Factory factory) {
        this.callAdapterFactory = factory;
        retrofits.clear();
        return this;
    }

    public BLRxHttp setConverterFactory(Converter.Factory factory) {
        this.converterFactory = factory;
        retrofits.clear();
        return this;
    }

    /** An API on the base URL set with setBaseUrl. */
    public <T> T createApi(Class<T> cls) {
        return createApi(DEFAULT_KEY, baseUrl, cls);
    }

    /** An API on its own base URL, kept apart from the others under key. */
    public synchronized <T> T createApi(String key, String baseUrl, Class<T> cls) {
        if (baseUrl == null) {
            throw new IllegalStateException("BLRxHttp: no base url set");
        }
        Retrofit retrofit = retrofits.get(key);
        OkHttpClient client = okHttpClient != null ? okHttpClient : defaultClient();
        if (retrofit == null || retrofit.callFactory() != client
                || !retrofit.baseUrl().toString().equals(normalize(baseUrl))) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(normalize(baseUrl))
                    .client(client);
            if (callAdapterFactory != null) {
                builder.addCallAdapterFactory(callAdapterFactory);
            }
            builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
            if (converterFactory != null) {
                builder.addConverterFactory(converterFactory);
            }
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create());
            retrofit = builder.build();
            retrofits.put(key, retrofit);
        }
        return retrofit.create(cls);
    }

    private OkHttpClient defaultClient() {
        okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    /** Retrofit needs a base URL ending in '/'. */
    private static String normalize(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
