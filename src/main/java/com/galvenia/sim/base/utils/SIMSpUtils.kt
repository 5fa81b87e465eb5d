/*
 * Keeps chat preferences in one store named by SP_NAME, forwarding each string and long read,
 * write and removal to the shared BLSpUtils instance.
 */
package com.galvenia.sim.base.utils

import com.galvenia.common.sp.BLSpUtils

internal object SIMSpUtils {

    /**
     * Every key lives in this one store, so a key reused by two callers overwrites the other's
     * value.
     */
    private const val SP_NAME = "im_chat"

    fun putString(key: String, value: String) {
        BLSpUtils.getInstance().putString(SP_NAME, key, value)
    }

    fun getString(key: String): String {
        return BLSpUtils.getInstance().getString(SP_NAME, key)
    }


    fun putLong(key: String, value: Long) {
        BLSpUtils.getInstance().putLong(SP_NAME, key, value)
    }

    fun getLong(key: String): Long {
        return BLSpUtils.getInstance().getLong(SP_NAME, key)
    }

    fun removeKey(key: String) {
        BLSpUtils.getInstance().removeKey(SP_NAME, key)
    }

}
