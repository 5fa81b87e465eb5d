/*
 * Forwards every analytics call to up to two implementations loaded by reflection: one chosen by
 * the platform code, and the STL statistics one. init must run first. Until it does, both fields
 * are null and every forwarding method does nothing. Each method calls the platform implementation
 * before the STL one and skips any that failed to load. Loaded instances are cached by class name,
 * so calling init again reuses them instead of creating new ones.
 */
package com.galvenia.lib_stlanalysis.analysis;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 判断平台，构建对应的统计分析，先初始化三方平台再初始化自己的统计
 */
class AnalysisProxy implements IAnalysis {

    /**
     * Implementation picked by platform in init; it is null before init or when its class could
     * not be loaded.
     */
    private IAnalysis userAnalysis;

    /**
     * Platform code fixed at construction; init accepts only 101 or 102.
     */
    private int platform;
    /**
     * App id handed to the STL implementation in place of the appId passed to init.
     */
    private String stlAppId;
    private IAnalysis stlAnalysis;
    /**
     * Cache of created instances keyed by fully qualified class name, filled only by
     * buildAnalysis.
     */
    private final Map<String, IAnalysis> mAnalysis = new HashMap<>();

    // 统计分析实现类的类名，通过反射加载
    private static final String TALKING_DATA_NAME = "com.galvenia.lib_talkingdata.TalkingDataAnalysis";
    private static final String GOOGLE_NAME = "com.galvenia.lib_google.GoogleAnalysis";
    private static final String STL_STATISTICS = "com.galvenia.lib_stlstatistics.STLStatisticsAnalysis";


    public AnalysisProxy(int platform, String stlAppId) {
        this.platform = platform;
        this.stlAppId = stlAppId;
    }


    @Override
    public void init(Context context, String appId, AnalysisChannel channel, String deviceId) {
        String name;
        // 101 maps to TALKING_DATA_NAME and 102 to GOOGLE_NAME. Any other value throws before
        // anything is loaded, leaving both fields as they were.
        if (platform == 101) {
            name = TALKING_DATA_NAME;
        } else if (platform == 102) {
            name = GOOGLE_NAME;
        } else {
            throw new IllegalArgumentException("平台类型不对");
        }
        userAnalysis = buildAnalysis(name);
        // Both are built before either init runs; a class that fails to load yields null and is
        // simply skipped below.
        stlAnalysis = buildAnalysis(STL_STATISTICS);
        if (userAnalysis != null)
            userAnalysis.init(context, appId, channel, deviceId);
        if (stlAnalysis != null)
            stlAnalysis.init(context, stlAppId, channel, deviceId);
    }

    /**
     * Returns the cached instance for name, or loads the class, creates it through its no-argument
     * constructor and caches it. On any exception, such as a missing class or a failed cast, it
     * prints the stack trace and returns null without caching, so a later call tries again.
     */
    private IAnalysis buildAnalysis(String name) {
        IAnalysis analysis = mAnalysis.get(name);
        if (analysis != null) {
            return analysis;
        }
        try {
            Class<?> aClass = Class.forName(name);
            analysis = (IAnalysis) aClass.newInstance();
            mAnalysis.put(name, analysis);
            return analysis;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void isLoggerEnable(boolean isLoggerEnable) {
        if (userAnalysis != null)
            userAnalysis.isLoggerEnable(isLoggerEnable);
        if (stlAnalysis != null)
            stlAnalysis.isLoggerEnable(isLoggerEnable);
    }

    @Override
    public void setAppCollectionEnabled(boolean enable) {
        if (userAnalysis != null)
            userAnalysis.setAppCollectionEnabled(enable);
        if (stlAnalysis != null)
            stlAnalysis.setAppCollectionEnabled(enable);
    }

    @Override
    public void isReportUncaughtException(boolean isReport) {
        if (userAnalysis != null)
            userAnalysis.isReportUncaughtException(isReport);
        if (stlAnalysis != null)
            stlAnalysis.isReportUncaughtException(isReport);
    }


    @Override
    public void openApp(Context context) {
        if (userAnalysis != null)
            userAnalysis.openApp(context);
        if (stlAnalysis != null)
            stlAnalysis.openApp(context);
    }

    @Override
    public void onWindowFocusChanged(Context context, boolean hasFocus) {
        if (userAnalysis != null)
            userAnalysis.onWindowFocusChanged(context, hasFocus);
        if (stlAnalysis != null)
            stlAnalysis.onWindowFocusChanged(context, hasFocus);
    }

    @Override
    public void onPageStart(Context context, String pageName, String pageTitle) {
        if (userAnalysis != null)
            userAnalysis.onPageStart(context, pageName, pageTitle);
        if (stlAnalysis != null)
            stlAnalysis.onPageStart(context, pageName, pageTitle);
    }

    @Override
    public void onPageEnd(Context context, String pageName, String pageTitle) {
        if (userAnalysis != null)
            userAnalysis.onPageEnd(context, pageName, pageTitle);
        if (stlAnalysis != null)
            stlAnalysis.onPageEnd(context, pageName, pageTitle);
    }

    @Override
    public void onEvent(Context context, String eventId) {
        if (userAnalysis != null)
            userAnalysis.onEvent(context, eventId);
        if (stlAnalysis != null)
            stlAnalysis.onEvent(context, eventId);
    }

    /**
     * The same map object is passed to both implementations, so any change the first makes to it
     * is seen by the second.
     */
    @Override
    public void onEvent(Context context, String eventId, Map<String, Object> eventData) {
        if (userAnalysis != null)
            userAnalysis.onEvent(context, eventId, eventData);
        if (stlAnalysis != null)
            stlAnalysis.onEvent(context, eventId, eventData);
    }

    @Override
    public void onEvent(Context context, String eventId, String label, Map<String, Object> eventData) {
        if (userAnalysis != null)
            userAnalysis.onEvent(context, eventId, label, eventData);
        if (stlAnalysis != null)
            stlAnalysis.onEvent(context, eventId, label, eventData);
    }

    @Override
    public void setUserId(String userId) {
        if (userAnalysis != null)
            userAnalysis.setUserId(userId);
        if (stlAnalysis != null)
            stlAnalysis.setUserId(userId);
    }

    @Override
    public void setUserProperty(String name, String value) {
        if (userAnalysis != null)
            userAnalysis.setUserProperty(name, value);
        if (stlAnalysis != null)
            stlAnalysis.setUserProperty(name, value);
    }

    // 只有自己的统计设置根路径
    @Override
    public void setBaseUrl(String url) {
        if (stlAnalysis != null)
            stlAnalysis.setBaseUrl(url);
    }


}
