/*
 * Opens the destination an AdInfo points at, choosing the screen by its jumpType. Types 2, 6 and 7
 * parse jumpParam into an IdInfo and pass its id on, type 8 hands the raw jumpParam JSON to the
 * column jump, types 1 and 9 use jumpUrl as a web page, and type 10 gives jumpUrl to the system
 * with a view intent. Any other type does nothing.
 */
package com.evretra.bls.uilib.ad.core

import android.content.Intent
import android.net.Uri
import com.evretra.bls.uilib.ad.bean.AdInfo
import com.evretra.bls.uilib.ad.bean.IdInfo
import com.evretra.bls.uilib.opactivity.ActivityListBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.banner.BannerJumpUtils
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLAndroidUtils
import org.json.JSONObject

/**
 * 跳转广告
 */
object AdPageHelper {

    /**
     * 基于adInfo 跳转广告
     */
    fun enterAdPage(adInfo: AdInfo) {
        // Jump types 3, 4 and 5 have no branch and fall through to the empty else.
        when (adInfo.jumpType) {
            1 -> //内跳转
                PageJumpUtil.startCommonWeb(adInfo.jumpUrl)
            2 ->  {//视频
                val idInfo = BLJsonUtils.fromJson(adInfo.jumpParam, IdInfo::class.java)
                PageJumpUtil.startVideoDetail(idInfo.id.toString())
            }

            6 -> {//新闻
                val idInfo = BLJsonUtils.fromJson(adInfo.jumpParam, IdInfo::class.java)
                PageJumpUtil.startNewsDetail(idInfo.id.toString())
            }

            7 -> {//研究报告
                val idInfo = BLJsonUtils.fromJson<IdInfo>(adInfo.jumpParam, IdInfo::class.java)
                PageJumpUtil.startReportDetail(idInfo.id.toInt())
            }

            8 -> {//栏目
                // A malformed jumpParam makes JSONObject throw; the catch only prints the trace,
                // so no page opens.
                try {
                    val json = JSONObject(adInfo.jumpParam)
                    BannerJumpUtils.jumpToTypeColumn(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            9 -> {//活动
                val bean = ActivityListBean()
                bean.mobileUrl = adInfo.jumpUrl
                PageJumpUtil.startWebForOperate("", bean)
            }

            10 ->//系统浏览器
                try {
                    val uri: Uri = Uri.parse(adInfo.jumpUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // NEW_TASK is needed because the intent is started from the application
                    // context rather than an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = Intent.ACTION_VIEW
                    BLAndroidUtils.app().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            else -> {
            }
        }
    }


}
