/*
 * Relays SIM callback outcomes to an STLMethodChannelResult, passing success data through
 * unchanged.
 */
package com.galvenia.stl_chat_plugin.base

import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

open class SimpleSimCallback<T>(val result: STLMethodChannelResult) : SIMCallBack<T> {
    override fun onFail(code: Int, msg: String?) {
        // Integer codes travel as decimal strings, e.g. 404 becomes "404".
        result.onFail(code.toString(), msg)
    }

    override fun onSuccess(data: T) {
        result.onSuccess(data)
    }
}
