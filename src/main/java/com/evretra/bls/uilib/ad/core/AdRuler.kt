/*
 * Decides whether a pop-up ad may show now, keeping per-ad counters and times in shared
 * preferences under a key prefix plus the ad id. Ads with rules switched off or with no rulers
 * pass at once. Otherwise at least one ruler must pass, then the gap since the last show must have
 * elapsed, and with limit type 2 a per-window show cap must also hold. Each pass goes through
 * recordAdPop, whose timestamp the next gap check reads.
 */
package com.evretra.bls.uilib.ad.core

import com.evretra.bls.uilib.ad.bean.AdInfo
import com.evretra.bls.uilib.dialog.advertisementDialog.AdvertisementHelper
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.sp.BLSpUtils

/**
 * 广告播出规则
 *
 */
object AdRuler {

    /**
     * Millisecond units for the gap and the limit window; DAY is 86,400,000.
     */
    private const val DAY = 1000 * 60 * 60 * 24L
    private const val HOUR = 1000 * 60 * 60L
    private const val MINUTE = 1000 * 60L

    private const val APP_START_COUNT = 2
    private const val APP_TIME_COUNT = 1
    private const val START_PAGE_COUNT = 3

    private const val AD_RULER_OFF = 1
    private const val AD_LIMIT_COUT_ON = 2

    /**
     * Gap used when popUpAd.gap is null or has an unknown unit: 300,000 ms, five minutes.
     */
    private const val DEFALUT_INTERVAL_MS = 5 * 60 * 1000L
    private const val MAX_POPUP_COUNT = 3
    private val KEY_AD_POPUP_COUNT_PREFIX = "ad_popup_count_"
    private val KEY_LAST_AD_TIME_PREFIX = "last_ad_time_"
    // 广告规则配置的 type为2的时候  判断次数的key
    private val KEY_AD_LIMIT_POP_COUNT_PREFIX = "ad_limit_pop_count_"
    // 广告规则配置的 type为2的时候  判断日期的key
    private val KEY_AD_LIMIT_POP_TIME_PREFIX = "ad_limit_pop_time_"



    /**
     * Pages opened, starting at 1 and held only in memory, so it starts again at 1 in each new
     * process.
     */
    private var mStartpageCout = 1



    /**
     * 检查广告展示规则
     */
    fun checkAdRule(adInfo: AdInfo): Boolean {
        val adId = adInfo.id
        val adPopupCount = BLSpUtils.getInstance().getInt(KEY_AD_POPUP_COUNT_PREFIX + adId)

        LogUtil.e("广告规则", "广告名称 " + adInfo.positionId)
        LogUtil.e("广告规则", "规则开关" + (adInfo.popUpAd?.popRulerType == AD_RULER_OFF))

        if (adInfo.popUpAd?.popRulerType == AD_RULER_OFF) {// 规则关闭
            recordAdPop(adInfo, adPopupCount)
            return true
        }

        // Reached only when rules are on or popUpAd is null; a null popUpAd or a null or empty
        // ruler list shows the ad unconditionally.
        if (adInfo.popUpAd == null || adInfo.popUpAd.rulers == null || adInfo.popUpAd.rulers.isEmpty()) {
            LogUtil.e("广告规则", "规则配置为空")
            recordAdPop(adInfo, adPopupCount)
            return true
        }

        // 规则中其中一个能达到策略
        var isLogicPass = false
        var isGapPass = true
        val rulers = adInfo.popUpAd.rulers
        // Rulers are OR-ed: the loop stops at the first that passes, and unknown types leave the
        // flag unchanged.
        for (ruler in rulers) {
            if (ruler.type == APP_START_COUNT) {
                LogUtil.e("广告规则", "App 启动次数_" + AdvertisementHelper.getAppStartCount() + "  规则_" + ruler.count)
                isLogicPass = AdvertisementHelper.getAppStartCount() >= ruler.count
                if (isLogicPass) {
                    break
                }
            }
            if (ruler.type == APP_TIME_COUNT) {
                LogUtil.e("广告规则", "App 驻留_" + ruler.count + "分钟才弹起")
                // count is in minutes and is multiplied by 60 before the check, e.g. 3 becomes
                // 180.
                isLogicPass = AdvertisementHelper.isTimeCountDown(ruler.count * 60L)
                if (isLogicPass) {
                    break
                }
            }
            if (ruler.type == START_PAGE_COUNT) {
                LogUtil.e("广告规则", "App 打开页面数量_" + mStartpageCout + "  规则_" + ruler.count)
                isLogicPass = mStartpageCout >= ruler.count
                if (isLogicPass) {
                    break
                }
            }
        }

        if (isLogicPass) {
            val currentTime = System.currentTimeMillis()
            val lastAdPopupTime = BLSpUtils.getInstance().getLong(KEY_LAST_AD_TIME_PREFIX + adId)
            // 检查限制
            if (adInfo.popUpAd.limit.type != AD_LIMIT_COUT_ON) { // 次数限制关闭, 只检查时间间隔
                LogUtil.e("广告规则", "打开次数限制关闭")
                LogUtil.e("广告规则", "时间间隔单位_" + adInfo.popUpAd.gap.timeUnit + "_时间间隔数_" + adInfo.popUpAd.gap.timeCount)
                // Without the cap only the time since the last recorded show is compared with the
                // gap.
                isGapPass = isTernal(currentTime, lastAdPopupTime, adInfo)
            } else {// 2 次数限制 , 弹出次数和时间记录上次的时间

                val adLimitStartTime =
                    BLSpUtils.getInstance().getLong(KEY_AD_LIMIT_POP_TIME_PREFIX + adId)
                val adLimitPopCount: Int
                val diff = currentTime - adLimitStartTime
                // The window restarts once more than dayLen days have passed: with dayLen 2, a
                // start 49 hours ago exceeds 172,800,000 ms, so the start is reset to now and the
                // count to 0.
                if (diff > adInfo.popUpAd.limit.dayLen * DAY) {  // 大于限制天数 重新记录弹出次数并将时间重置
                    BLSpUtils.getInstance().putLong(KEY_AD_LIMIT_POP_TIME_PREFIX + adId, currentTime)
                    adLimitPopCount = 0
                } else {
                    adLimitPopCount = BLSpUtils.getInstance().getInt(KEY_AD_LIMIT_POP_COUNT_PREFIX + adId)
                }
                LogUtil.e("广告规则", "打开次数限制开启")
                LogUtil.e("广告规则", "上次开始限制记录时间为"+ BlsDateFormat.format(adLimitStartTime, BlsDateFormat.FORMAT_yyyy_MMM_dd_HH_mm) + ",打开次数为_" + adLimitPopCount + " 规则_" + adInfo.popUpAd.limit.times)
                LogUtil.e("广告规则", "${adInfo.popUpAd.limit.dayLen}天内最多看${adInfo.popUpAd.limit.times}次")
                LogUtil.e("广告规则", "时间间隔单位_" + adInfo.popUpAd.gap.timeUnit + "_时间间隔数_" + adInfo.popUpAd.gap.timeCount)

                // Cap and gap must both hold: with times 2, a stored count of 2 blocks the ad even
                // after the gap has elapsed.
                isGapPass =
                    adLimitPopCount < adInfo.popUpAd.limit.times && isTernal(
                        currentTime,
                        lastAdPopupTime,
                        adInfo
                    )

                //比较通过增加次数记录
                if(isGapPass){
                    // The window count rises only on a pass, so blocked checks do not use up the
                    // cap.
                    BLSpUtils.getInstance().putInt(KEY_AD_LIMIT_POP_COUNT_PREFIX + adId, adLimitPopCount+1)
                }

            }
        }

        // When no ruler passes, isGapPass stays true but the result is false and nothing is
        // recorded.
        val result = isLogicPass && isGapPass
        if (result) {
            recordAdPop(adInfo, adPopupCount)
        }

        LogUtil.e("广告规则", "Result_$result")

        return result

    }

    private fun isTernal(currentTime: Long, lastAdPopupTime: Long, adInfo: AdInfo): Boolean {
        return currentTime - lastAdPopupTime >= getInterval(adInfo)
    }

    /**
     * 获取间隔时间
     */
    private fun getInterval(adInfo: AdInfo): Long {
        var timeInterval = DEFALUT_INTERVAL_MS
        if (adInfo.popUpAd.gap == null) {
            return timeInterval
        }
        when (adInfo.popUpAd.gap.timeUnit) {
            // Units: 1 days, 2 hours, 3 minutes; unit 2 with count 3 gives 10,800,000 ms.
            1 -> timeInterval = adInfo.popUpAd.gap.timeCount * DAY
            2 -> timeInterval = adInfo.popUpAd.gap.timeCount * HOUR
            3 -> timeInterval = adInfo.popUpAd.gap.timeCount * MINUTE
            else -> {}
        }
        return timeInterval
    }

    /**
     * Stores the passed count plus one and the current time, which later gap checks read as the
     * last show.
     */
    private fun recordAdPop(adInfo: AdInfo, adPopupCount: Int) {
        val adId = adInfo.id
        BLSpUtils.getInstance().putInt(KEY_AD_POPUP_COUNT_PREFIX + adId, adPopupCount + 1)
        BLSpUtils.getInstance().putLong(KEY_LAST_AD_TIME_PREFIX + adId, System.currentTimeMillis())
    }



    /**
     * Call once per opened page so the page-count ruler can reach its count.
     */
    fun recordPageStart() {
        mStartpageCout++
    }


}
