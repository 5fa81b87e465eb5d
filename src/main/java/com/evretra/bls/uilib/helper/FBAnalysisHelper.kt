/*
 * Wraps the analytics and crash-report managers so the rest of the app calls them through one
 * guarded entry point. init configures both once, picking the channel and crash-report setup from
 * the product flavor, then sets isInit and passes on the current user id. Every other method
 * returns early until init has run, so calls made before it are dropped, not queued. The
 * activity-based page hooks also need the analytics config to be present.
 */
package com.evretra.bls.uilib.helper

import android.app.Activity
import android.content.Context
import com.evretra.bls.uilib.config.ProductIDConfig
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.net.HeaderHelper
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.galvenia.lib_stlanalysis.analysis.AnalysisChannel
import com.galvenia.lib_stlanalysis.analysis.ConfigBuilder
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager
import com.galvenia.lib_stlanalysis.crash.StlCrashReportManager

object FBAnalysisHelper {
    /**
     * Set only at the end of init; every other method checks it first.
     */
    private var isInit = false

    private const val FB_USER_ID_KEY = "fb_user_id"
    private const val FX_USER_ID_KEY = "fx_user_id"
    private const val FX_CODE = "fx_code"

    fun init(context: Context) {
        // Repeated calls do nothing, so init can be invoked from several entry points.
        if (isInit) return

        val buildConfig = ConfigBuilder()
            .setLang(LanguageUtil.getStlAnalysisLangId())
            .setPlatform(102)
            .setStlAppId(ProductIDConfig.getAnalystProductId())
            .setDeviceId(HeaderHelper.getDeviceNo())
        // Matches the flavor's channel by channelId and falls back to google when no entry
        // matches.
        buildConfig.setChannel(AnalysisChannel.entries.find {
            it.channelId == ProductFlavorsManager.getChannel().channelId
        } ?: AnalysisChannel.google)
        // This flavor passes its own app id and a flag to the crash reporter; the other uses the
        // default init.
        if (ProductFlavorsManager.isFBCJ()) {
            StlCrashReportManager.getInstance().setCrashReport(101)
            StlCrashReportManager.getInstance().init(context, "YOUR_CRASH_REPORT_APP_ID", true)
        } else {
            StlCrashReportManager.getInstance().setCrashReport(102)
            StlCrashReportManager.getInstance().init(context)
        }
        StlAnalysisManager.getInstance().init(context, buildConfig)
        StlAnalysisManager.getInstance().setAppCollectionEnabled(true)
        // Must be set before setUserId, which would otherwise return early and skip the initial
        // user id.
        isInit = true
        setUserId(LoginUtil.getUserId())
    }

    fun setUserId(userId: Int?) {
        if ((!isInit)) return
        // Both 0 and null clear the id and property: 0 passes null directly, and null also yields
        // a null string. Any other value, such as 42, becomes "42" in all three calls.
        when (userId) {
            0 -> {
                StlAnalysisManager.getInstance().setUserId(null)
                StlCrashReportManager.getInstance().setUserId(null)
                StlAnalysisManager.getInstance().setUserProperty(FB_USER_ID_KEY, null)
            }

            else -> {
                val userIdStr = userId?.toString()
                StlAnalysisManager.getInstance().setUserId(userIdStr)
                StlCrashReportManager.getInstance().setUserId(userIdStr)
                StlAnalysisManager.getInstance().setUserProperty(FB_USER_ID_KEY, userIdStr)
            }
        }
    }

    fun setFxUserId(fxUserId: Int, fxCode: Int?) {
        if ((!isInit)) return
        // Zero values are skipped, not cleared, so a property set earlier stays in place.
        if (fxUserId != 0) StlAnalysisManager.getInstance().setUserProperty(FX_USER_ID_KEY, fxUserId.toString())
        if (fxCode != null && fxCode != 0) StlAnalysisManager.getInstance().setUserProperty(FX_CODE, fxCode.toString())
    }

    fun onPageStart(activity: Activity) {
        // The activity overloads also need a non-null config, while the page-name overloads only
        // check isInit.
        if (!isInit || StlAnalysisManager.getInstance().getConfig() == null) return
        StlAnalysisManager.getInstance().onPageStart(activity)
    }

    fun onPageStart(context: Context, pageName: String?) {
        if (!isInit) return
        StlAnalysisManager.getInstance().onPageStart(context, pageName)
    }

    fun onPageEnd(context: Context, pageName: String?) {
        if (!isInit) return
        StlAnalysisManager.getInstance().onPageEnd(context, pageName)
    }

    fun onPageEnd(activity: Activity) {
        if (!isInit || StlAnalysisManager.getInstance().getConfig() == null) return
        StlAnalysisManager.getInstance().onPageEnd(activity)
    }

    fun setBaseUrl(host: String) {
        if (!isInit) return
        StlAnalysisManager.getInstance().setBaseUrl(host)
    }

    fun onWindowFocusChanged(context: Context, hasFocus: Boolean) {
        if (!isInit) return
        StlAnalysisManager.getInstance().onWindowFocusChanged(context, hasFocus)
    }
}
