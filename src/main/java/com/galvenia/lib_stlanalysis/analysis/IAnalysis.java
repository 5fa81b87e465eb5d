/*
 * Contract that AnalysisProxy implements and that it requires of every class it loads by
 * reflection, since each is cast to this type. StlAnalysisManager makes all its reporting calls
 * through it.
 */
package com.galvenia.lib_stlanalysis.analysis;

import android.content.Context;

import java.util.Map;

/**
 *      统计分析接口
 */

public interface IAnalysis {
    /**
     * AnalysisProxy passes the caller's appId to the platform implementation and its own stlAppId
     * to the STL one.
     */
    void init(Context context, String appId, AnalysisChannel channel, String deviceId);

    /**
     * Log 是否可用
     */
    public void isLoggerEnable(boolean enable);

    public void setAppCollectionEnabled(boolean enable);

    /**
     * 捕获异常上报开关。 true 上报
     */
    public void isReportUncaughtException(boolean isReport);

    public void openApp(Context context);

    public void onWindowFocusChanged(Context context, boolean focus);


    /**
     * StlAnalysisManager passes null for pageTitle from its Activity, Fragment and two-argument
     * overloads, so implementations must accept a null title.
     */
    public void onPageStart(Context context, String pageName, String pageTitle);

    /**
     * 统计页面结束
     */
    public void onPageEnd(Context context, String pageName, String pageTitle);

    /**
     * 统计事件
     */
    public void onEvent(Context context, String eventID);

    public void onEvent(Context context, String eventID, Map<String, Object> eventData);

    public void onEvent(Context context, String eventID, String label, Map<String, Object> eventData);

    /**
     *  设置改变用户 Id
     */
    public void setUserId(String userId);

    /**
     * 设置用户属性
     */
    public void setUserProperty(String key, String value);

    /**
     * 设置统计的根路径
     */
    public void setBaseUrl(String url);
}
