package com.galvenia.common.remotelog

import android.util.Log

/**
 * Logcat output of the remote-log machinery itself (upload steps and failures). It is never
 * written to the log files, and only shows while RLog debug is on.
 */
object RLogDebug {

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (RLog.isDebug()) Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (RLog.isDebug()) Log.i(tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String, tr: Throwable? = null) {
        if (RLog.isDebug()) Log.e(tag, msg, tr)
    }
}
