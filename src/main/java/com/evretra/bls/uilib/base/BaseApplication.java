/*
 * Application entry point that runs startup in a fixed order, but only in the main process:
 * synchronous setup on the main thread, then a background batch, then analytics and remote config,
 * and finally a hook for delayed work. The analytics and remote config step waits for agreement
 * consent in one build flavor. The chat SDK gets its create callback in every process. A
 * process-wide lifecycle observer signs the user or a visitor into chat and sets up push once, on
 * the first foreground resume, and publishes foreground state through LiveData. The class also
 * resets locale-dependent state on language-change events, relaunches when the night mode flips
 * while the theme follows the system, and pins font scale to 1.
 */
package com.evretra.bls.uilib.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evretra.bls.uilib.base.freeform.FreeFormHelp;
import com.evretra.bls.uilib.chat.FXChat;
import com.evretra.bls.uilib.chat.db.converter.SIMMsgStatusConverter;
import com.evretra.bls.uilib.chat.db.converter.SIMSessionTypeConverter;
import com.evretra.bls.uilib.chat.manager.MentionManager;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.helper.FBAnalysisHelper;
import com.evretra.bls.uilib.helper.FontTypefaceHelper;
import com.evretra.bls.uilib.helper.ProhibitManager;
import com.evretra.bls.uilib.helper.ThemeHelper;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.locales.type.EnvironmentEnum;
import com.evretra.bls.uilib.module.common.crash.CrashHandler;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.module.common.db.CalendarCacheDao;
import com.evretra.bls.uilib.module.mine.db.AreaDao;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.mine.event.LanguageChangeEvent;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.ActivityUtils;
import com.evretra.bls.uilib.utils.BlsFrontServerUtil;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.utils.DensityAdaptationUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.SingleWebPool;
import com.evretra.bls.uilib.utils.net.NetworkChange;
import com.evretra.bls.uilib.utils.push.PushHelper;
import com.evretra.bls.uilib.utils.push.PushUtils;
import com.evretra.bls.uilib.utils.toast.BlsToastStyle;
import com.evretra.commonlib.helper.FirebaseRemoteConfigHelper;
import com.evretra.commonlib.net.NetConnectManager;
import com.evretra.commonlib.net.SSLCertificateManager;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.ActivityLifecycleUtils;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.evretra.commonlib.utils.json.BvGsonParse;
import com.hjq.toast.ToastUtils;
import com.galvenia.any.mgr.STLAnyAppManager;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.remotelog.RLog;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLActivityUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLAppUtils;
import com.galvenia.common.utils.BLDeviceUtils;
import com.galvenia.common.utils.BLProcessUtil;
import com.galvenia.common.utils.BLScreenInfoUtils;
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.SIMAVChatBusinessService;
import com.galvenia.lib_avchat_ui.avchat.teamavchat.SIMTeamAVChatBusinessService;
import com.galvenia.sim.base.constant.SIMMsgStatus;
import com.galvenia.sim.base.constant.SIMSessionType;
import com.galvenia.sim.sdk.SIMClient;

import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.db.converter.ColumnConverterFactory;
import org.xutils.x;

public class BaseApplication extends Application {
    private final static String TAG = "Application";

    /**
     * Assigned in onCreate, so getInstance returns null until that has run.
     */
    private static BaseApplication ins;
    /**
     * Set to true after onResume and false after onPause, so true means the app is in the
     * foreground.
     */
    private final MutableLiveData<Boolean> processOnBackgroundLiveData = new MutableLiveData<>();


    /**
     * When true, setLogAndSSL turns debug logging on and gives SSLCertificateManager no socket
     * provider, whatever the environment.
     */
    public static boolean debugEnable = true;

    @Override
    protected void attachBaseContext(Context base) {
        // The theme is applied to the raw base context first. The language wrapper then wraps the
        // themed context, and super receives that.
        super.attachBaseContext(LanguageUtil.attachBaseContext(ThemeHelper.INSTANCE.attachBaseContext(base)));
        // Runs after super.attachBaseContext, so the utility receives an Application that already
        // has its base context.
        BLAndroidUtils.init(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the main-process check so getInstance works in every process.
        ins = this;

        //过滤子进程，防止重复初始化
        if (BLProcessUtil.inMainProcess(this)) {
            //主进程才会执行此方法，子进程不会执行
            onMainProcessTask();

            // Queued only after onMainProcessTask has returned, so the background work can rely on
            // the JSON parser, preferences and other setup done there.
            SimpleTask.runInBackground(this::onBackgroundTask);

            // Runs after the main-process setup, so analytics and remote config never start before
            // that setup is done.
            privacyCompliance();

            onDelayTask();

        }
        // Outside the process check, so the chat SDK gets this callback in every process,
        // including child processes that skip all other setup.
        SIMClient.onApplicationCreate(this);

    }


    public static BaseApplication getInstance() {
        return ins;
    }

    /**
     * Added to ProcessLifecycleOwner, so its callbacks track the whole app moving between
     * foreground and background rather than a single activity.
     */
    public class ApplicationObserver implements DefaultLifecycleObserver {
        private String TAG = getClass().getName();

        /**
         * Guards the one-time user and push setup so that returning from background does not
         * repeat it.
         */
        boolean hasInitUser = false;
        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onCreate(owner);

            Log.e("wjr", " --- app create");
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStart(owner);
            //app回到前台
            Log.e("wjr", " --- app start");

        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
            //第一次显示时执行本地兼容性配置
            Log.e("wjr", " --- app resume " + Thread.currentThread());
            // On the first resume this starts chat login and push setup on the main thread and the
            // timestamp and front-server setup in the background, then marks the work done.
            if (!hasInitUser && BLProcessUtil.inMainProcess(BaseApplication.this)){
                onResumeMainProcessTask();
                SimpleTask.runInBackground(BaseApplication.this::resumeBackgroundTask);
                hasInitUser = true;
            }

            // setValue is allowed because ProcessLifecycleOwner delivers these callbacks on the
            // main thread.
            processOnBackgroundLiveData.setValue(true);


        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
            Log.e("wjr", " --- app pause");
            processOnBackgroundLiveData.setValue(false);

        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStop(owner);
            //app进入后台
            Log.e("wjr", " --- app stop");

        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onDestroy(owner);
            Log.e("wjr", " --- app destroy");

        }
    }

    /**
     * Runs in the background; it registers activity lifecycle callbacks, starts STLAnyAppManager
     * with a fixed app name and loads fonts, and a subclass that overrides it should call super to
     * keep these steps.
     */
    protected void onBackgroundTask() {
        ActivityLifecycleUtils.getInstance().registerActivityLifecycleCallbacks(this);

        STLAnyAppManager.getInstance().onCreate(this, "fastbull");
        FontTypefaceHelper.init();
    }

    //正常在主线程执行
    protected void onMainProcessTask() {

        BLJsonUtils.setJsonParse(BvGsonParse.getInstance());
        BLSpUtils.getInstance().init();

        DensityAdaptationUtils.init(this);

        //初始化屏幕尺寸
        ScreenUtil.initScreen(this);

        //初始化三方工具
        initXUtils();
        // initApi must run before initLog and setLogAndSSL, because both read the current
        // environment from CurLocales to choose log and certificate settings.
        initApi();
        initLog();
        //初始化语言工具类
        LanguageUtil.init(this);
        //初始化主题配置
        ThemeHelper.INSTANCE.init();

        //路由统一初始化
        SimpleRouter.getInstance().init();

        ActivityUtils.init(this);
        ToastUtils.init(this, new BlsToastStyle(this));

        // This registration is what delivers LanguageChangeEvent to onAppRestart.
        EventBusUtil.register(this);

        CrashHandler.getInstance().init(getApplicationContext());


        //网络状态改变广播
        initNetWorkChange();
        setLogAndSSL();
        // The observer is added only here, so only the main process tracks foreground state and
        // runs the first-resume setup.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
        FXChat.INSTANCE.init();
        MentionManager.INSTANCE.listenMsgReceive();
        FreeFormHelp.init(this);
        SingleWebPool.getInstance().init(this);
    }

    

    /**
     * Tags remote logs with the environment name and user id, enables debug output only in TEST,
     * sets the minimum level to Integer.MIN_VALUE and then logs a device and app summary.
     */
    private void initLog() {
        RLog.init(this, CurLocales.instance().getCurEnvironment().name());
        RLog.setUserId("" + LoginUtil.getUserId());
        if (CurLocales.instance().getCurEnvironment() == EnvironmentEnum.TEST) {
            RLog.setDebug(true);
        }
        RLog.setLevel(Integer.MIN_VALUE);
        RLog.i("厂商：" + BLDeviceUtils.getManufacturer() + "\n" +
                "型号：" + BLDeviceUtils.getModel() + "\n" +
                "系统版本名：" + BLDeviceUtils.getSystemVersionName() + "\n" +
                "系统版本号：" + BLDeviceUtils.getSystemVersionCode() + "\n" +
                "序列号：" + BLDeviceUtils.getSerial() + "\n" +
                "Device ID：" + BLDeviceUtils.getDeviceUniqueId() + "\n" +
                "User ID：" + LoginUtil.getUserId() + "\n" +
                "app version name：" + BLAppUtils.getAppVersionName() + "\n" +
                "app version code：" + BLAppUtils.getAppVersionCode() + "\n" +
                "Api Environment：" + CurLocales.instance().getCurEnvironment() + "\n" +
                "App build time: 2026-06-11 17:04:58\n" +
                "屏幕信息：" + BLScreenInfoUtils.getScreenInfo(this) + "\n");

    }

    /**
     * The converters let the xUtils database store SIMSessionType and SIMMsgStatus columns, so
     * they must be registered before any table using those types is read or written.
     */
    private void initXUtils() {
        x.Ext.init(this);
        x.Ext.setDebug(LogUtil.isDebug);
        //定义告警方式转换类型
        ColumnConverterFactory.registerColumnConverter(SIMSessionType.class, new SIMSessionTypeConverter());
        ColumnConverterFactory.registerColumnConverter(SIMMsgStatus.class, new SIMMsgStatusConverter());
    }

    /**
     * Logs in with the stored chat uid and key only when the user is logged in and every link from
     * user to chat model is non-null; otherwise it falls back to visitor login. The uid goes
     * through String.valueOf, so a uid of 42 is sent as "42".
     */
    private void initFXUser(){
        if (LoginUtil.isLogin() && LoginUtil.getCurUser() != null && LoginUtil.getCurUser().getUiaModel() != null
                && LoginUtil.getCurUser().getUiaModel().getFxchatModel() != null) {
            UserInfo userInfo = LoginUtil.getCurUser();
            BlsFlutter.getFlutterBoostBinding().getUserChannel().userLogin(String.valueOf(userInfo.getUiaModel().getFxchatModel().getFxchatUid()), userInfo.getUiaModel().getFxchatModel().getFxchatUkey());
        }else {
            BlsFlutter.getFlutterBoostBinding().getUserChannel().visitorLogin();

        }
    }

    //处理隐私协议相关流程
    public void privacyCompliance() {
        // Only the FBCJ flavor waits for consent: without agreement it returns without starting
        // analytics or remote config, and since the method is public it can be called again once
        // consent is given.
        if (ProjectFlavorUtils.isFBCJ()) {
            if (AppSetUtil.getAgreeAgreement()) {
                onMainInitProcessTask();
                SimpleTask.runInBackground(this::onBackgroundInitProcessTask);
            } else {
                //fbcj工程处于隐私协议判断流程，执行协议判断
                return;
            }
        } else {
            //其他版本直接初始化SDK
            onMainInitProcessTask();
            SimpleTask.runInBackground(this::onBackgroundInitProcessTask);
        }
    }


    //隐私协议同意后执行
    private void onBackgroundInitProcessTask() {

    }

    /**
     * Called last in main-process onCreate; subclasses override it for deferred startup work.
     */
    protected void onDelayTask() {

    }


    /**
     * Runs once, on the main thread, on the first foreground resume; an override should call super
     * to keep chat login and push setup.
     */
    protected void onResumeMainProcessTask(){
        initFXUser();
        initPush();
    }
    /**
     * Runs in the background alongside onResumeMainProcessTask on that same first resume.
     */
    protected void resumeBackgroundTask(){
        BlsTimestampUtil.getInstance().init();
        BlsFrontServerUtil.getInstance().init();
    }

    /**
     * Called first in onAppRestart, before the language, caches and environment are reset.
     */
    public void languageChangeEvent() {

    }


    /**
     * 主进程初始化逻辑
     * 放在隐私协议同意后初始化
     */
    private void onMainInitProcessTask() {
        initStlAnalysisManager();
        FirebaseRemoteConfigHelper.INSTANCE.init();
    }


    private void initStlAnalysisManager() {
        FBAnalysisHelper.INSTANCE.init(this);
    }

    /**
     * With debugEnable set, debug logging is on and no socket provider is passed. Otherwise
     * logging is on in every environment except RELEASE, and only RELEASE gets a
     * CommSSLSocketProvider built from a certificate file whose name depends on the FBCJ flavor.
     * The whitelist filter is passed in every case.
     */
    public void setLogAndSSL() {
        if (debugEnable) {
            LogUtil.setDebug(true);
            SSLCertificateManager.init(Collections.singletonList(new CommSSLWhileListFilter()), null);
        } else {
            LogUtil.setDebug(CurLocales.instance().getCurEnvironment() != EnvironmentEnum.RELEASE);
            if (ProjectFlavorUtils.isFBCJ()) {
                SSLCertificateManager.init(Collections.singletonList(new CommSSLWhileListFilter()),
                        CurLocales.instance().getCurEnvironment() == EnvironmentEnum.RELEASE ?
                                new CommSSLSocketProvider("1", "fastbull.cn.cer") : null);
            } else {
                SSLCertificateManager.init(Collections.singletonList(new CommSSLWhileListFilter()),
                        CurLocales.instance().getCurEnvironment() == EnvironmentEnum.RELEASE ?
                                new CommSSLSocketProvider("1", "fastbull.cer") : null);
            }

        }
    }

    private void initNetWorkChange() {
        // Network and prohibit managers are set up before the receiver is registered, so they
        // exist when the first connectivity broadcast arrives.
        NetConnectManager.INSTANCE.init(this);
        ProhibitManager.init();

        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The RECEIVER_EXPORTED constant exists only from API 33, hence the version check; older
        // versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //android 13 起需指定广播导出标志
            registerReceiver(NetworkChange.getInstance(),
                    intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(NetworkChange.getInstance(), intentFilter);
        }
    }


    private void initPush() {
        // Push must be initialized before the alias and tag queries are made.
        PushHelper.getInstance().init();

        PushHelper.getInstance().getAlias();
        PushHelper.getInstance().getAllTags();
    }

    /**
     * Reapplies the environment saved by AppSetUtil, or RELEASE when the saved string is null or
     * empty; it runs again on each language change, which re-runs CurLocales.init as well.
     */
    protected void initApi() {
        CurLocales.init(this);

        String env = AppSetUtil.getAppEnvironment();
        if (!TextUtils.isEmpty(env)) {
            CurLocales.instance().Set(EnvironmentEnum.fromString(env));
        } else {
            CurLocales.instance().Set(EnvironmentEnum.fromString("RELEASE"));
        }
    }


    /**
     * Delivered on the main thread for each LanguageChangeEvent. It reloads the language, drops
     * the market, area and calendar caches, reapplies the environment, restarts analytics, resets
     * push tags and resets the web pool.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppRestart(LanguageChangeEvent event) {
        languageChangeEvent();
        LanguageUtil.init(this);
        CacheDao.deleteMarketCache();
        initApi();
        initStlAnalysisManager();
        PushUtils.reSetTags();
        AreaDao.deleteArea();
        CalendarCacheDao.delete();
        SingleWebPool.getInstance().reset(this);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageUtil.checkLanguage(this);
        // Keeps only the night-mode bits of uiMode.
        int mask = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        LogUtil.e("AAAA", "onConfigurationChanged : preUiMode = " + getResources().getConfiguration().uiMode + " ;; newUiMode = " + newConfig.uiMode);
        // The current uiMode is read through the overridden getResources. When it differs and the
        // theme follows the system, a new night-yes or night-no value stops both call services and
        // relaunches the app; any other mask value does nothing.
        if (getResources().getConfiguration().uiMode != newConfig.uiMode) {


                //-1 表示主题跟随系统
                if (ThemeHelper.INSTANCE.getThemeMode() == -1) {
                    if (mask == Configuration.UI_MODE_NIGHT_YES) {
                        stopAvCallService();
                        BLAppUtils.relaunchApp(true);
                    } else if (mask == Configuration.UI_MODE_NIGHT_NO) {
                        stopAvCallService();
                        BLAppUtils.relaunchApp(true);
                    }
                }

        }
    }

    /**
     * Stops the one-to-one and team call services before a relaunch, through the top activity when
     * one exists and otherwise through the Application.
     */
    private void stopAvCallService(){
        Intent intent = new Intent();
        intent.setClass(this,  SIMAVChatBusinessService.class);
        Intent teamIntent = new Intent();
        teamIntent.setClass(this, SIMTeamAVChatBusinessService.class);
        if (BLActivityUtils.getTopActivity()==null) {
            stopService(intent);
            stopService(teamIntent);
        }else {
            BLActivityUtils.getTopActivity().stopService(intent);
            BLActivityUtils.getTopActivity().stopService(teamIntent);
        }

    }

    /**
     * Forces fontScale to 1 on every call so text ignores the system font size; a user setting of
     * 1.3 is reset to 1 before the resources are returned, and updateConfiguration runs only when
     * the scale differs.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        //设置应用里字体缩放为1
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Exposed as read-only LiveData so that only this class can change the foreground state.
     */
    public LiveData<Boolean> getProcessOnBackgroundLiveData() {
        return processOnBackgroundLiveData;
    }
}
