/*
 * Relays SIM callback outcomes to an STLMethodChannelResult, but success data first passes through
 * an optional convert function.
 */
package com.galvenia.stl_chat_plugin.base

import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

open class SimpleSimCallback2<T>(
    val result: STLMethodChannelResult,
    val convert: ((T) -> Any?)?
) : SIMCallBack<T> {
    override fun onFail(code: Int, msg: String?) {
        result.onFail(code.toString(), msg)
    }

    override fun onSuccess(data: T) {
        // When convert is null, onSuccess receives null rather than the raw data.
        result.onSuccess(convert?.invoke(data))
    }
}
