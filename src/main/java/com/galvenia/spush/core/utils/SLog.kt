package com.galvenia.spush.core.utils

import android.util.Log
import com.galvenia.spush.core.manager.SPushManager

/**
 * Log output of SPush; follows SPushConfig.enableLog once a config is set (on until then).
 */
object SLog {

    private val enabled: Boolean
        get() = SPushManager.pushConfig?.enableLog ?: true

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (enabled) Log.i(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (enabled) Log.e(tag, msg)
    }
}
