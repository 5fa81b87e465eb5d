/*
 * Holds the server config for the share-for-VIP prompt and the persisted state that decides when
 * it shows. getActivityToast requests the config with the current show count. On success, deal
 * stores the cycle length and posts the event that asks for the prompt, delayed on the first app
 * open. The prompt classes save each show's time and count here, and isShowDialog compares the
 * time since the last show against cycleTime.
 */
package com.evretra.bls.uilib.dialog.vipdialog

import android.os.Handler
import android.os.Looper
import com.evretra.bls.uilib.dialog.advertisementDialog.AdvertisementHelper
import com.evretra.bls.uilib.entity.GetActivityToastBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.vip.event.ShowShareToGetVipPopEvent
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.xutils.http.HttpRequestParam

object ShareGetVipHelper {

    /**
     * Milliseconds between shows: 86,400,000 until deal replaces it with the server value, which
     * may leave it null.
     */
    var cycleTime: Long? = 24 * 60 * 60 * 1000L // 默认 一天 毫秒
    private const val LAST_SHARE_TO_GET_VIP_TIME = "last_share_to_get_vip_time"
    private const val SP_NAME = "SP_NAME_GUIDE"
    private const val SP_KEY_CYCLE_SHOW_COUNT = "SP_KEY_CYCLE_SHOW_COUNT"
    var activityToastBean: GetActivityToastBean? = null
    /**
     * Storing 0 makes the next isShowDialog call treat the whole epoch time as elapsed, so the
     * check passes.
     */
    fun resetShowTime(){
        saveLastShareToGetVipTime(0)
    }
    fun saveLastShareToGetVipTime(time: Long) {
        BLSpUtils.getInstance().putLong(SP_NAME, LAST_SHARE_TO_GET_VIP_TIME, time)
    }
    fun getLastShareToGetVipTime(): Long {
        return BLSpUtils.getInstance().getLong(SP_NAME, LAST_SHARE_TO_GET_VIP_TIME, 0)
    }

    fun saveShowCount(count: Int) {
        BLSpUtils.getInstance().putInt(SP_NAME, SP_KEY_CYCLE_SHOW_COUNT, count)
    }

    fun getShowCount(): Int {
        return BLSpUtils.getInstance().getInt(SP_NAME, SP_KEY_CYCLE_SHOW_COUNT, 0)
    }


    fun isLoginBackShowDialog(): Boolean {
        return activityToastBean != null
    }



    fun isShowDialog(): Boolean {
        val showTime = getLastShareToGetVipTime()
        // The null check on the config's cycleTime runs first. deal leaves this cycleTime null
        // only when that one is null, so the !! is reached only with a value. A cycleTime of 0
        // passes after any elapsed time.
        return activityToastBean?.cycleTime != null && System.currentTimeMillis() - showTime > cycleTime!!
    }

    /**
     * Only a positive maxCount counts; reaching it refetches the config rather than returning a
     * result.
     */
    fun isOverMaxCount(count: Int) {
        if (activityToastBean != null && activityToastBean!!.maxCount != null && activityToastBean!!.maxCount!! > 0 && count >= activityToastBean!!.maxCount!!) {
            getActivityToast()
        }
    }

    fun deal() {
        if (activityToastBean == null) {
            return
        }
        this.cycleTime = activityToastBean!!.cycleTime
        // Server seconds become milliseconds, e.g. 3600 becomes 3,600,000. Zero stays 0 and null
        // stays null.
        if (activityToastBean!!.cycleTime != null && activityToastBean!!.cycleTime != 0.toLong()) {
            this.cycleTime = activityToastBean!!.cycleTime!! * 1000
        }


        if (AdvertisementHelper.isAppFirstOpen() && activityToastBean!!.firstTime != null) {
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                EventBusUtil.post(ShowShareToGetVipPopEvent(0))
            }, activityToastBean!!.firstTime!! * 1000)
        } else {
            EventBusUtil.post(ShowShareToGetVipPopEvent())
        }
    }

    fun getActivityToast() {
        val param =
            HttpRequestParam(CurLocales.instance().API.Mine.getActivityToast, 2)
        param.addQuery("count", getShowCount().toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Any other subCode, or an error, keeps the previous config.
                if ("1000000" == returnModel.subCode) {
                    activityToastBean = BLJsonUtils.fromJson(returnModel.bodyMessage,GetActivityToastBean::class.java)
                    deal()
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
            }
        })
    }
}
