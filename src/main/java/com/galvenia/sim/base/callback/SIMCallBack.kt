/*
 * Callback for one-shot results: onSuccess with data, or onFail with code and message.
 */
package com.galvenia.sim.base.callback

interface SIMCallBack<T> {
    fun onSuccess(data: T)

    fun onFail(code: Int, msg: String?)
}
