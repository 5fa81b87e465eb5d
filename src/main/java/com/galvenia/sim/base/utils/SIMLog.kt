/*
 * Logs only after init(true); enable starts false, so everything logged before init is dropped.
 * Each call reads the flag when it runs, so a later init applies at once. A null message is logged
 * as "null", so a null value never reaches Log.
 */
package com.galvenia.sim.base.utils

import android.util.Log

/**
 * IM SDK 日志, 由 SIMSDKOptions.enableLog 开关 (SIMClient 初始化时设置)
 */
object SIMLog {

    private const val DEFAULT_TAG = "SIM"

    private var enable = false

    fun init(enableLog: Boolean) {
        enable = enableLog
    }

    fun d(msg: String?) = d(DEFAULT_TAG, msg)

    fun d(tag: String, msg: String?) {
        if (enable) Log.d(tag, msg ?: "null")
    }

    fun i(msg: String?) = i(DEFAULT_TAG, msg)

    fun i(tag: String, msg: String?) {
        if (enable) Log.i(tag, msg ?: "null")
    }

    fun e(msg: String?) = e(DEFAULT_TAG, msg)

    fun e(tag: String, msg: String?) {
        if (enable) Log.e(tag, msg ?: "null")
    }
}
