/*
 * Adapts the app's IAnalysis interface to Firebase Analytics. init obtains the FirebaseAnalytics
 * instance and turns collection on, and the reporting methods then forward to that one field, so
 * init must run before them or they hit a null field. Page starts become SCREEN_VIEW events, and
 * event maps are turned into a Bundle of typed entries. User id and properties pass straight
 * through, while several lifecycle and configuration hooks have empty bodies.
 */
package com.galvenia.lib_google;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvenia.lib_stlanalysis.analysis.AnalysisChannel;
import com.galvenia.lib_stlanalysis.analysis.IAnalysis;

import java.util.Map;

public class GoogleAnalysis implements IAnalysis {

    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    public void init(Context context, String key, AnalysisChannel channel, String channelName) {
        // The null check means only the first call fetches the instance and enables collection.
        // Later calls change nothing, and key, channel and channelName play no part in either
        // case.
        if (mFirebaseAnalytics == null){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        }
    }

    @Override
    public void setBaseUrl(String baseUrl) {
    }

    @Override
    public void setAppCollectionEnabled(boolean isEnabled) {
        // Requires init to have run first, because the field is assigned only there.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled);
    }

    @Override
    public void openApp(Context context) {
    }

    @Override
    public void onWindowFocusChanged(Context context, boolean hasFocus) {
    }

    @Override
    public void onPageStart(Context context, String pagNam, String manual) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, pagNam);
        // The screen class is this class's simple name, GoogleAnalysis, so every screen view
        // logged here carries the same screen class and only the screen name varies.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public void onPageEnd(Context context, String pagNam, String manual) {
    }

    @Override
    public void onEvent(Context context, String eventId) {
        // The event is logged by name only, with a null parameter bundle.
        mFirebaseAnalytics.logEvent(eventId, null);
    }

    @Override
    public void onEvent(Context context, String eventId, Map<String, Object> eventValues) {
        // Delegates to the four-argument form with appKey fixed to "analysis". eventId becomes the
        // logged event name, and a null or empty map makes that call throw.
        onEvent(context, eventId, "analysis", eventValues);
    }

    @Override
    public void onEvent(Context context, String subjectID, String appKey, Map<String, Object> map) {
        Bundle bundle = new Bundle();
        // An absent or empty map is rejected before anything is logged, rather than being sent as
        // an event with no parameters.
        if (map == null || map.size() == 0){
            throw new IllegalArgumentException("eventValue参数不能为空");
        }
        // Each value goes through the Bundle setter for its boxed type, checked in this order. A
        // null value, or a type such as List, throws IllegalArgumentException. Because logEvent
        // runs only after the loop, one bad entry drops the whole event: a map of {"a":1,
        // "b":null} logs nothing.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String k = entry.getKey();
            Object v = entry.getValue();
            if(v instanceof String){
                bundle.putString(k, (String) v);
            }else if(v instanceof Integer){
                bundle.putInt(k, (Integer) v);
            }else if (v instanceof Short) {
                bundle.putShort(k, (Short)v );
            } else if (v instanceof Long) {
                bundle.putLong(k, (Long)v );
            } else if (v instanceof Float) {
                bundle.putFloat(k, (Float)v );
            } else if (v instanceof Double) {
                bundle.putDouble(k, (Double) v);
            } else if (v instanceof Boolean) {
                bundle.putBoolean(k, (Boolean) v);
            } else if (v instanceof Character) {
                bundle.putChar(k, (Character) v);
            }else{
                throw new IllegalArgumentException(v+"参数类型不支持");
            }
        }
        // subjectID is the name the event is logged under, and the filled bundle is its parameter
        // set.
        mFirebaseAnalytics.logEvent(subjectID, bundle);
    }

    @Override
    public void setUserId(String userId) {
        mFirebaseAnalytics.setUserId(userId);
    }

    @Override
    public void setUserProperty(String key, String value) {
        mFirebaseAnalytics.setUserProperty(key, value);
    }

    @Override
    public void isLoggerEnable(boolean enable) {
    }

    @Override
    public void isReportUncaughtException(boolean enable) {
    }
}
