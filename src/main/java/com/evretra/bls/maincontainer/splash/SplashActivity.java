/*
 * Routes each launch to the launch ad screen, the agreement dialog, the guide or home. onCreate
 * opens LaunchAdActivity only when three conditions hold: ad "300001" exists, the app is not on
 * its first open, and the ad's end time has not passed. Otherwise it drops a repeated launcher
 * start when it is not the task root. For the FBCJ flavor it may wait on the agreement dialog, and
 * then it calls check(). check() opens the guide or home and finishes this activity.
 */
package com.evretra.bls.maincontainer.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.evretra.bls.maincontainer.ad.LaunchAdActivity;
import com.evretra.bls.maincontainer.guide.view.GuideActivity;
import com.evretra.bls.maincontainer.guide.view.GuideHelper;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import com.evretra.bls.uilib.ad.bean.AdInfo;
import com.evretra.bls.uilib.ad.core.AdManager;
import com.evretra.bls.uilib.base.BaseApplication;
import com.evretra.bls.uilib.dialog.advertisementDialog.AdvertisementHelper;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.task.SimpleTask;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

/**
 * 启动页
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On Android 12 and up the splash screen is installed before super.onCreate, as the
        // androidx SplashScreen API expects.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //如果SDK在Android12及以上, 使用SplashScreen API直接显示启动页.
            SplashScreen.installSplashScreen(this);
        }

        super.onCreate(savedInstanceState);
        initStatusBar();
        //显示广告图(闪屏)
        AdInfo adInfo = AdManager.getAdById("300001");
        // Short-circuit order matters: a null adInfo stops at the first test, so requireNonNull
        // only ever sees a non-null ad.
        if (adInfo == null || AdvertisementHelper.INSTANCE.isAppFirstOpen() || !isAdTime(Objects.requireNonNull(adInfo))) {
            // When an existing task already has its own root and this start is a launcher MAIN
            // intent, finishing here returns the user to that task instead of opening a second
            // copy.
            if (!isTaskRoot()) {//判断该Activity是否不是任务栈的根Activity
                //HOME键退出后重新登录，防止app多开
                Intent intent = getIntent();
                if (intent != null) {
                    String action = intent.getAction();
                    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                        finish();
                        return;
                    }
                }
            }
            //判断是否是fbcj渠道，且用户是否尚未同意用户协议
            if (ProjectFlavorUtils.isFBCJ() && !AppSetUtil.getAgreeAgreement()) {
                AppUserAgreementAndPrivacyPolicyDialog appUserAgreementDialog = new AppUserAgreementAndPrivacyPolicyDialog(this);
                // Disagreeing finishes the activity after 200 ms. Agreeing saves the flag, runs
                // privacyCompliance and then check, and the saved flag skips the dialog on later
                // launches.
                appUserAgreementDialog.builder(agree -> {
                    if (!agree) {
                        SimpleTask.postDelayed2MainUIThread(SplashActivity.this::finish, 100 * 2);
                        return;
                    }
                    //存储用户协议已同意
                    AppSetUtil.saveAgreeAgreement(true);
                    BaseApplication.getInstance().privacyCompliance();
                    check();
                }).show();
            } else {
                check();
            }
        } else {
            //需要显示启动广告图(闪屏)
            startActivity(new Intent(this, LaunchAdActivity.class));
            finish();
        }
    }

    /**
     * 判断广告信息是否在广告投放时间内
     */
    private boolean isAdTime(AdInfo adInfo) {
        //结束时间未配置，直接允许投放
        if (adInfo.getEndTime() == 0) {
            return true;
        }
        //如果是10位时间戳，以秒为单位进行判断
        if (String.valueOf(adInfo.getEndTime()).length() == 10) {
            // A 10-digit end time is read as seconds. For example, 2000000000 has 10 digits and is
            // compared with currentTimeMillis()/1000.
            return adInfo.getEndTime() > System.currentTimeMillis() / 1000L;
        }
        // Every other length is compared as milliseconds, such as a 13-digit value.
        return adInfo.getEndTime() > System.currentTimeMillis();
    }

    /**
     * 界面跳转检查
     */
    private void check() {
        //是否显示引导页面（fbcj渠道）
        if (!GuideHelper.hasShownGuide() && ProjectFlavorUtils.isFBCJ()) {
            // The guide is shown only for the FBCJ flavor and only while it has not yet been
            // shown; every other case goes home.
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            Intent intent = getIntent();
            // Copies the launching intent's action and extras, so data delivered to the splash
            // reaches HomeActivity.
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.setAction(intent.getAction());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                homeIntent.putExtras(extras);
            }
            startActivity(homeIntent);
        }
        // Finishes in both branches so the splash never stays on the back stack.
        finish();
    }

    /**
     * Hides the status bar for the splash.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }
}
