package com.galvenia.any.app;

import android.app.Application;

import com.galvenia.any.param.STLSdkParam;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Application-level entry of one SDK module: created at app start for each configured SDK that
 * names an app class, given its config entry, then told onCreate. Module entries extend this with
 * their own parameter class as T.
 */
public class STLAnyAppBase<T extends STLSdkParam> {
    private T param;
    private Application application;

    /**
     * Parses the SDK's config entry into its parameter class T.
     */
    @SuppressWarnings("unchecked")
    public void setSdkParam(String orgJson) {
        Type type = getClass().getGenericSuperclass();
        Class<T> paramClass = (Class<T>) STLSdkParam.class;
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                paramClass = (Class<T>) arg;
            }
        }
        param = new Gson().fromJson(orgJson, paramClass);
    }

    public T getParam() {
        return param;
    }

    public Application getApplication() {
        return application;
    }

    public void onCreate(Application application) {
        this.application = application;
    }
}
