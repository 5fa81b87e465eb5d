/*
 * Contract for one vendor push channel: an opt-out flag that defaults to enabled, a setup call,
 * and a handler for opened vendor notifications.
 */
package com.galvenia.spush.core.interfaces

import android.content.Context
import android.content.Intent

import org.json.JSONException

interface IManufacturerPush {

    /**
     * 是否开启
     * 重写此方法用于app根据需求决定不开启某个厂商的推送通道
     */
    val isEnable: Boolean get() = true

    /**
     * 初始化推送
     */
    fun init(context: Context)

    /**
     * app从厂商推送通道接收到的通知消息被打开时调用
     */
    @Throws(JSONException::class)
    fun onNotifyMessageOpened(intent: Intent)

}
