/*
 * Counts app launches and stores when the home ad was last shown, both in the shared-preferences
 * file SP_NAME_GUIDE, and uses them to decide when to post a ShowAdDialogEvent for an ad. Each
 * init call increments the launch count and records the current time as the last-shown time if
 * none is stored yet. showDialog then picks one of three paths: an immediate post when the launch
 * count equals the ad's startsCount, a delayed post on first open, or a post once the ad's cycle
 * interval has passed since the last showing.
 */
package com.evretra.bls.uilib.dialog.advertisementDialog

import android.os.Handler
import android.os.Looper

import com.evretra.bls.uilib.entity.AdvertisementBean
import com.evretra.bls.uilib.event.ShowAdDialogEvent
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.sp.BLSpUtils

object AdvertisementHelper {

    private const val SP_NAME = "SP_NAME_GUIDE"
    private const val LAST_TIME_HOME_ADVERTISEMENT = "last_time_home_advertisement"
    private const val APP_START_COUNT = "APP_START_COUNT"

    const val TYPE_ADVERTISEMENT_MINE = 10
    const val TYPE_ADVERTISEMENT_HOME = 11

    fun init() {
        saveAppStartCount(getAppStartCount() + 1)
        // A stored 0 means no time has been saved yet; seeding it here makes the first cycle
        // interval count from this launch rather than from the epoch.
        if (getLastTime() == 0L) {
            saveLastTime(System.currentTimeMillis())
        }
    }

    fun saveLastTime(time: Long) {
        BLSpUtils.getInstance().putLong(SP_NAME, LAST_TIME_HOME_ADVERTISEMENT, time)
    }

    fun getLastTime(): Long {
        return BLSpUtils.getInstance().getLong(SP_NAME, LAST_TIME_HOME_ADVERTISEMENT, 0L)
    }

    fun saveAppStartCount(count: Int) {
        BLSpUtils.getInstance().putInt(SP_NAME, APP_START_COUNT, count)
    }

    fun getAppStartCount(): Int {
        // Returns 1 when no count is stored yet.
        return BLSpUtils.getInstance().getInt(SP_NAME, APP_START_COUNT, 1)
    }


    /**
     * interval is in seconds and is compared with a millisecond difference, so an interval of 3600
     * needs more than 3,600,000 ms since the last time.
     */
    fun isTimeCountDown(interval: Long): Boolean {
        val lastTime = getLastTime()
        return System.currentTimeMillis() - lastTime > interval * 1000
    }

    fun isAppFirstOpen(): Boolean {
        return getAppStartCount() <= 1
    }


    fun showDialog(adBean: AdvertisementBean) {
        val appStartCount = getAppStartCount()
        val startsCount = adBean.startsCount
        // A matching startsCount takes priority and shows the ad immediately, ignoring both the
        // first-open delay and the cycle interval.
        if (startsCount != null && appStartCount == startsCount) {
            EventBusUtil.post(ShowAdDialogEvent(adBean))
        } else {
            val isOpen = isAppFirstOpen()
            if (isOpen) {
                // Posts on the main looper after firstTime seconds; firstTime must be non-null
                // here or the !! throws.
                Handler(Looper.getMainLooper()).postDelayed(
                    { EventBusUtil.post(ShowAdDialogEvent(adBean)) },
                    adBean.firstTime!! * 1000
                )
            } else {
                // cycleTime must be non-null on this path or the !! throws.
                if (isTimeCountDown(adBean.cycleTime!!)) {
                    EventBusUtil.post(ShowAdDialogEvent(adBean))
                }
            }
        }
    }

}
