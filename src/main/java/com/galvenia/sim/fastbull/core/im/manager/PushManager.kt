/*
 * Keeps the push registration id and the server language code in shared preferences under
 * "im_push", and sends push settings to the server through PushRepository. Registration upload and
 * push logout are sent in the background on a MainScope made for each call and are retried through
 * retryCoroutine, with only logging on failure. The settings calls collect the repository result
 * once and report success, or fail(-1, message), to an optional SIMCallBack. getApiLanguageCode
 * defaults to EN's apiLang when nothing is stored.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.common.ktx.utils.retryCoroutine
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.bean.IMLanguageEnum
import com.galvenia.sim.fastbull.core.im.repository.PushRepository
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt.asFlowOnce
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt.collectSTLResource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object PushManager {
    private val TAG = "PushManager"
    private val SP_NAME = "im_push"
    private val KEY_REG_ID = "reg_id"
    private val KEY_LANGUAGE_CODE = "language_code"

    fun uploadRegId(regId: String) {
        // Saved before the login check, so getRegId returns the latest id even when nothing is
        // uploaded.
        BLSpUtils.getInstance().putString(SP_NAME, KEY_REG_ID, regId)
        if (!SIMUserInfoManager.INSTANCE.hasLogin) {
            return
        }
        // A new MainScope is made for each call; it is cancelled after a successful upload, while
        // a final failure is only logged by the handler.
        val scope = MainScope()
        val handler = CoroutineExceptionHandler { _, throwable ->
            SIMLog.e(TAG, "uploadRegId error: $regId  ${throwable.message}")
        }
        scope.launch(handler) {
            retryCoroutine {
                val data = PushRepository.uploadRegId(regId)
                SIMLog.i(TAG, "uploadRegId: $regId  $data")
            }
            scope.cancel()
        }
    }

    fun logout() {
        if (!SIMUserInfoManager.INSTANCE.hasLogin) {
            return
        }
        val scope = MainScope()
        val handler = CoroutineExceptionHandler { _, throwable ->
            SIMLog.e(TAG, "logout error: ${throwable.message}")
        }
        scope.launch(handler) {
            retryCoroutine {
                val data = PushRepository.logout()
                SIMLog.d(TAG, "logout: $data")
            }
            scope.cancel()
        }
    }

    fun setPushLanguageCode(languageType: Int, result: SIMCallBack<Unit>?) {
        // Converted to the server's numeric code first; this value is what is stored, compared and
        // sent.
        val imLang = IMLanguageEnum.toIMLanguageEnum(languageType).apiLang
        if (!SIMUserInfoManager.INSTANCE.hasLogin) {
            // When logged out, the code is only saved locally and success is reported at once,
            // with no socket or server call.
            BLSpUtils.getInstance().putInt(SP_NAME, KEY_LANGUAGE_CODE, imLang)
            result?.onSuccess(Unit)
            return;
        }
        // Only a code that differs from the stored one (EN by default) triggers the socket command
        // and the request.
        if (imLang != getApiLanguageCode()) {
            SocketManager.sendChangeLanguageCmd(imLang)
            PushRepository.setPushLanguageCode(imLang)
                .asFlowOnce()
                .collectSTLResource {
                    if (it.status == SIMStatus.SUCCESS) {
                        // The stored code changes only on SUCCESS, so after a failure the next
                        // call with the same code is sent again; the socket command above has
                        // already gone out either way.
                        BLSpUtils.getInstance().putInt(SP_NAME, KEY_LANGUAGE_CODE, imLang)
                        result?.onSuccess(Unit)
                    } else {
                        result?.onFail(-1, it.message)
                    }
                }
        }
    }

    fun setNotificationQuietHours(isOpen: Boolean, startTime: Long, spanMinutes: Int, result: SIMCallBack<Boolean>?) {
        val startText = BLTimeUtils.millis2String(startTime, "HH:mm:ss")
        // End is start plus the span in milliseconds, and both are formatted as time of day only;
        // e.g. start 22:00:00 with spanMinutes 480 adds 28,800,000 ms and sends 06:00:00.
        val endText = BLTimeUtils.millis2String(startTime + (spanMinutes * 60 * 1000), "HH:mm:ss")
        PushRepository.setNotificationQuietHours(isOpen, startText, endText)
            .asFlowOnce()
            .collectSTLResource {
                if (it.status == SIMStatus.SUCCESS) {
                    result?.onSuccess(true)
                } else {
                    result?.onFail(-1, it.message)
                }
            }
    }

    fun setPushContentShowStatus(isShow: Boolean, result: SIMCallBack<Unit>?) {
        // The request takes a hide flag, so isShow is inverted: true sends false.
        PushRepository.hidePushContent(!isShow)
            .asFlowOnce()
            .collectSTLResource {
                if (it.status == SIMStatus.SUCCESS) {
                    result?.onSuccess(Unit)
                } else {
                    result?.onFail(-1, it.message)
                }
            }
    }

    fun getRegId(): String {
        return BLSpUtils.getInstance().getString(SP_NAME, KEY_REG_ID)
    }

    fun getApiLanguageCode(): Int {
        return BLSpUtils.getInstance().getInt(SP_NAME, KEY_LANGUAGE_CODE, IMLanguageEnum.EN.apiLang)
    }

    fun getLanguageTag(): String {
        val languageCode = getApiLanguageCode()
        // Stored codes with no matching IMLanguageEnum fall back to EN's tag.
        return IMLanguageEnum.entries.firstOrNull { it.apiLang == languageCode }?.getLanguageTag()
            ?: IMLanguageEnum.EN.getLanguageTag()
    }
}
