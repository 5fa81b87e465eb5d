/*
 * Passes push settings to PushManager unchanged, handing the caller's callback on for PushManager
 * to answer. The token and quiet-hours read methods take their arguments and do nothing.
 */
package com.galvenia.sim.fastbull.serviceimp

import android.content.Context
import com.galvenia.sim.base.bean.SIMNoDisturbConfig
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMPushManufactureType
import com.galvenia.sim.base.service.SIMPushService
import com.galvenia.sim.fastbull.core.im.manager.PushManager

class FIMPushService : SIMPushService {

    override fun onReceiveToken(context: Context, manufactureType: SIMPushManufactureType, token: String) {
    }


    /**
     * This is not part of SIMPushService, so callers need a FIMPushService reference to reach it.
     */
    fun uploadRegId(regId: String) {
        PushManager.uploadRegId(regId)
    }

    override fun setNotificationQuietHours(
        isOpen: Boolean,
        startTime: Long,
        spanMinutes: Int,
        result: SIMCallBack<Boolean>
    ) {
        // startTime and spanMinutes go to PushManager as given, and no range is checked here.
        PushManager.setNotificationQuietHours(isOpen, startTime, spanMinutes, result)
    }

    override fun getNotificationQuietHours(result: SIMCallBack<SIMNoDisturbConfig>) {
    }

    override fun setPushContentShowStatus(isShow: Boolean, result: SIMCallBack<Unit>?) {
        PushManager.setPushContentShowStatus(isShow, result)
    }

    override fun setPushLanguageCode(languageType: Int, result: SIMCallBack<Unit>?) {
        PushManager.setPushLanguageCode(languageType, result)
    }

}
