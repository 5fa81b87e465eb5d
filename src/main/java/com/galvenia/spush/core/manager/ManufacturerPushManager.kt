/*
 * Picks at most one vendor push channel for the device and forwards setup and notification-open
 * events to it. The implementation is found by reflection from the device maker name, so a channel
 * whose class is absent from the app gives no channel instead of a crash. The choice is made once,
 * on first use.
 */
package com.galvenia.spush.core.manager

import android.content.Context
import android.content.Intent
import android.os.Build

import com.galvenia.spush.core.interfaces.IManufacturerPush

import org.json.JSONException

internal object ManufacturerPushManager {

    private const val MEIZU_CLASS = "com.galvenia.spush.meizu.MeizuPush"
    private const val MANUFACTURER_MEIZU = "meizu"

    private const val HUAWEI_CLASS = "com.galvenia.spush.huawei.HuaweiPush"
    private const val MANUFACTURER_HUAWEI = "huawei"

    private const val XIAOMI_CLASS = "com.galvenia.spush.mi.XiaomiPush"
    private const val MANUFACTURER_XIAOMI = "xiaomi"

    private const val FCM_CLASS = "com.galvenia.spush.fcm.FcmPush"

    // 根据手机厂商加载对应的推送通道，其他厂商使用 FCM
    private val manufacturerPush: IManufacturerPush? by lazy {
        // lowercase() uses the invariant locale, so Xiaomi becomes xiaomi and selects
        // XIAOMI_CLASS. Any unmatched maker, or a null one, falls back to FCM.
        val className = when (Build.MANUFACTURER?.lowercase()) {
            MANUFACTURER_XIAOMI -> XIAOMI_CLASS
            MANUFACTURER_HUAWEI -> HUAWEI_CLASS
            MANUFACTURER_MEIZU -> MEIZU_CLASS
            else -> FCM_CLASS
        }
        // A channel whose isEnable is false is treated the same as a missing class.
        getManufacturerPush(className)?.takeIf { it.isEnable }
    }

    /**
     * 注册厂商通道，会获取token等进行登录
     */
    fun register(context: Context) {
        // Exceptions from vendor setup are swallowed, so a failing channel does not break
        // loginCallBack, which calls this.
        try {
            manufacturerPush?.init(context)
        } catch (ex: Exception) {
            // 忽略厂商通道初始化异常
        }
    }

    @Throws(JSONException::class)
    fun onNotifyMessageOpened(intent: Intent) {
        manufacturerPush?.onNotifyMessageOpened(intent)
    }

    /**
     * Needs a public no-arg constructor; any failure to load, construct or cast gives null.
     */
    private fun getManufacturerPush(className: String): IManufacturerPush? {
        return try {
            Class.forName(className).newInstance() as IManufacturerPush
        } catch (e: Exception) {
            null
        }
    }

}
