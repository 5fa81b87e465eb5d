/*
 * Application subclass that fills in the lifecycle hooks of BaseApplication. Startup work is split
 * across those hooks: Flutter and expressions on the main-process task, WebView engine and page
 * preloading plus expired K-line cleanup in the background hook, ads on resume, market and news
 * push setup on the resumed background hook, and the WebView data directory on the delayed hook.
 * Most hooks run the parent's work first, and BaseApplication decides when each hook fires.
 */
package com.evretra.bls;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.evretra.bls.chat.common.expression.ExpressionManager;
import com.evretra.bls.market.detail.chart_h5.chart.ChartWebViewHelper;
import com.evretra.bls.market.utils.MarketPushManager;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.ad.core.AdManager;
import com.evretra.bls.uilib.base.BaseApplication;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.module.market.db.KLineCacheDao;
import com.evretra.bls.uilib.news.NewsWebPool;
import com.evretra.bls.uilib.push.market.MarketHelper;
import com.evretra.commonlib.utils.WebPools;
import com.galvenia.common.utils.BLPreloadingChromiumEnginesUtils;

public class StartApplication extends BaseApplication {

    /**
     * 已登录的主进程耗时任务
     */
    @Override
    protected void onMainProcessTask() {
        //初始化flutter
        BlsFlutter.init(this);

        // Flutter is set up before the parent's main-process work, and the expression manager
        // after it.
        super.onMainProcessTask();

        ExpressionManager.init();
    }

    /**
     * 主进程后台时间
     */
    @Override
    protected void onBackgroundTask() {
        super.onBackgroundTask();
        //预加载chromium引擎
        BLPreloadingChromiumEnginesUtils.preloadWebViewEngines(this);
        //预加载一个web
        WebPools.getInstance().preload(this);

        NewsWebPool.init(this);

        //减少经常touch的性能，预先创建
        ChartWebViewHelper.init(this);

        KLineCacheDao.clearExpireData();
    }

    @Override
    public void languageChangeEvent() {
        // Only the chart helper is refreshed here, and the parent's languageChangeEvent is not
        // called.
        ChartWebViewHelper.INSTANCE.refresh();
    }

    @Override
    protected void onResumeMainProcessTask() {
        super.onResumeMainProcessTask();
        AdManager.INSTANCE.init();
    }

    /**
     * 重要的事后台时间2
     */
    @Override
    protected void resumeBackgroundTask() {
        super.resumeBackgroundTask();
        initZMQ();
    }

    @Override
    protected void onDelayTask() {
        super.onDelayTask();

        initWebView();
    }

    private void initZMQ() {
        MarketHelper.getInstance().init();
        // These are two different classes: the imported uilib push MarketHelper and the fully
        // qualified market.utils one. Both are initialised, then logging is turned off on the push
        // one.
        com.evretra.bls.market.utils.MarketHelper.getInstance().init();
        MarketHelper.getInstance().setLogEnable(false);
        MarketPushManager.init();
        NewsHelper.getInstance().init();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // WebView.setDataDirectorySuffix exists from API 28. On those versions any process whose
        // name differs from the package name gets its own WebView data directory, because
        // processes cannot share one there. A null or empty name also takes this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = ApiCompatHelper.getProcessName();
            if (TextUtils.isEmpty(processName) || !processName.equals(getPackageName())) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

}
