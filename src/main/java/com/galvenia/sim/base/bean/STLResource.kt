/*
 * Wraps a result as a status plus optional sub-code, payload and message; the companion factories
 * fix the status and which fields may be set.
 */
package com.galvenia.sim.base.bean

data class STLResource<out T>(val status: SIMStatus, val subCode:String?, val data: T?, val message: String?) {
    /**
     * Leaves subCode null.
     */
    constructor(status: SIMStatus, data: T?, message: String?) : this(status, null, data, message)

    companion object {
        fun <T> success(data: T?): STLResource<T> {
            return STLResource(SIMStatus.SUCCESS, null, data, null)
        }

        fun <T> error(msg: String, data: T?): STLResource<T> {
            return STLResource(SIMStatus.ERROR, null, data, msg)
        }

        // Only factory that sets a subCode; success and loading also leave message null.
        fun <T> error(msg: String, subCode:String?, data: T?): STLResource<T> {
            return STLResource(SIMStatus.ERROR, subCode, data, msg)
        }

        fun <T> loading(data: T?): STLResource<T> {
            return STLResource(SIMStatus.LOADING, null, data, null)
        }
    }
}
