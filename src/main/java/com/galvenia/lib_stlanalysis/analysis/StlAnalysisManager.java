/*
 * Process-wide singleton front end for analytics. init stores or builds a ConfigBuilder, obtains
 * an IAnalysis from AnalysisFactory and initializes it, and every reporting method then delegates
 * to that instance. Reporting before init throws IllegalStateException from getAnalysis. Activity
 * and Fragment overloads derive the page name from the class name and send no title. The kept
 * config is also read back for the language id and patched by resetConfig.
 */
package com.galvenia.lib_stlanalysis.analysis;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Map;

public class StlAnalysisManager {
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile StlAnalysisManager sStlAnalysisManager;
    private IAnalysis mAnalysis;
    private boolean isLoggerEnable = true;
    /**
     * Set by init, either the caller's builder or one built from the separate arguments; it is
     * null until then.
     */
    private ConfigBuilder config;

    private StlAnalysisManager(){
    }

    public static StlAnalysisManager getInstance(){
        if (sStlAnalysisManager == null){
            synchronized (StlAnalysisManager.class){
                if (sStlAnalysisManager == null)
                    sStlAnalysisManager = new StlAnalysisManager();
            }
        }
        return sStlAnalysisManager;
    }

    /**
     * Storing config first makes the null check in the six-argument init skip building a new one.
     * The caller's builder is kept, including fields not passed on, such as lang.
     */
    public void init(Context context, ConfigBuilder config) {
        this.config = config;
        init(context, config.platform, config.stlAppId, config.appId, config.channel, config.deviceId);
    }

    /**
     * 1.   初始化基本的统计分析
     * @param context
     * @param platform 参考AnalysisFactory 类平台。
     * @param stlAppId 项目统计APPid
     * @param appId 三方统计APPId
     * @param channel 参考 AnalysisChannel
     * @param deviceId 设备唯一id,
     */

    public void init(Context context, int platform, String stlAppId, String appId,
                     AnalysisChannel channel,  String deviceId) {
        // A config is built only when none exists. Calling this overload again after an earlier
        // init keeps the first config, while the analysis is rebuilt with the new arguments.
        if (config == null){
            config = new ConfigBuilder();
            config.setPlatform(platform);
            config.setStlAppId(stlAppId);
            config.setAppId(appId);
            config.setChannel(channel);
            config.setDeviceId(deviceId);
        }

        // When this throws, the config above is already kept and mAnalysis keeps its previous
        // value.
        if (channel == null)
            throw new IllegalArgumentException("channel 不能为空");

        // Replaces any previous analysis. The factory receives platform and stlAppId, and the new
        // instance's init receives appId.
        mAnalysis = AnalysisFactory.build(platform, stlAppId);
        getAnalysis().init(context, appId, channel, deviceId);
    }


    /**
     * Log 是否可用
     */
    public void isLoggerEnable(boolean isLoggerEnable) {
        // The flag is stored even when the forwarding call below throws because init has not run.
        this.isLoggerEnable = isLoggerEnable;
        getAnalysis().isLoggerEnable(isLoggerEnable);
    }


    /**
     * 捕获异常上报开关。 true 上报
     */
    public void isReportUncaughtException(boolean isReport) {
        getAnalysis().isReportUncaughtException(isReport);
    }

    public void onWindowFocusChanged(Context context, boolean focus) {
        getAnalysis().onWindowFocusChanged(context, focus);
    }


    public void openApp(Context context) {
        getAnalysis().openApp(context);
    }


    /********************************************
     *                  上报页面
     ********************************************/

    /**
     * 统计页面开始
     */
    public void onPageStart( Fragment fragment){
        // The fragment's context is null while it is not attached. The page name is the fragment's
        // fully qualified class name.
        onPageStart(fragment.getContext(), fragment.getClass().getName());
    }

    public void onPageStart(Activity activity) {
        onPageStart(activity, activity.getClass().getName());
    }

    /**
     * 自定义名字
     * 页面全名（页面+功能）如：首页->banner
     */
    public void onPageStart(Context context, String pageTitle) {
        // The single string goes in as the page name and the title is null. For example,
        // onPageStart(activity) for a class com.example.MainActivity ends as onPageStart(activity,
        // "com.example.MainActivity", null).
        getAnalysis().onPageStart(context, pageTitle, null);
    }

    /**
     * 统计页面开始
     */
    public void onPageStart(Context context, String pageName, String label){
        // label is passed through as the implementation's pageTitle argument.
        getAnalysis().onPageStart(context, pageName, label);
    }

    /**
     * 统计页面结束
     */
    public void onPageEnd( Fragment fragment){
        onPageEnd(fragment.getContext(), fragment.getClass().getName());
    }

    /**
     * 统计页面结束
     */
    public void onPageEnd(Activity activity){
        onPageEnd(activity, activity.getClass().getName());
    }

    /**
     * 统计页面结束
     */
    public void onPageEnd(Context context, String pageTitle){
        // Mirrors the two-argument onPageStart, so a start and end for the same Activity or
        // Fragment report the same page name.
        getAnalysis().onPageEnd(context, pageTitle, null);
    }

    /**
     * 统计页面结束
     */
    public void onPageEnd(Context context, String pageName, String label){
        getAnalysis().onPageEnd(context, pageName, label);
    }


    /********************************************
     *                  上报事件
     ********************************************/

    /**
     * 统计事件
     */
    public void onEvent( Context context, String eventID) {
        getAnalysis().onEvent(context, eventID);
    }

    public void onEvent( Context context, String eventID, Map<String, Object> eventData) {
        getAnalysis().onEvent(context, eventID, eventData);
    }

    public void onEvent(Context context, String eventID, String label, Map<String, Object> eventData) {
        getAnalysis().onEvent(context, eventID, label, eventData);
    }

    public void setAppCollectionEnabled(boolean enable){
        getAnalysis().setAppCollectionEnabled(enable);
    }



    /**
     * Single gate for every delegating method: it throws until init has set mAnalysis.
     */
    private IAnalysis getAnalysis(){
        if (mAnalysis == null)
            throw new IllegalStateException("setAnalysis(),选择统计分析上报的平台");

        return mAnalysis;
    }

    /**
     * 设置用户 Id
     */
    public void setUserId(String userId) {
        getAnalysis().setUserId(userId);
    }

    /**
     * 设置用户属性
     */
    public void setUserProperty(String name, String value) {
        getAnalysis().setUserProperty(name, value);
    }


    /**
     * 设置根地址
     */
    public void setBaseUrl(String url) {
        getAnalysis().setBaseUrl(url);
    }


    public ConfigBuilder getConfig(){
        return  config;
    }

    /**
     * Returns 0 when no config has been set, otherwise the config's lang.
     */
    public int getLangID() {
        if (config != null){
            return  config.lang;
        }
        return 0;
    }

    /**
     * A null argument leaves that setting unchanged. A non-null userId goes through setUserId and
     * throws before init, and because it runs first, lang and isOpenApp are then not applied
     * either. lang and isOpenApp are ignored when no config exists.
     */
    public void resetConfig(String userId, Integer lang, Boolean isOpenApp){
        if (userId != null)
            setUserId(userId);
        if (lang != null) {
            if (config != null) {
                config.setLang(lang);
            }
        }
        if (isOpenApp != null){
            if (config != null) {
                config.invokeOpenApp = isOpenApp;
            }
        }
    }
}
