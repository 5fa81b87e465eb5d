/*
 * Adapts a method-channel reply to a typed onSuccess callback; error and notImplemented replies
 * are ignored, so onSuccess never runs for them.
 */
package com.evretra.bls.uilib.flutter.channels

import io.flutter.plugin.common.MethodChannel

abstract class OnChannelResult<T> : MethodChannel.Result {

    override fun success(result: Any?) {
        onSuccess(result as T)
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {

    }

    override fun notImplemented() {

    }

    abstract fun onSuccess(result: T)
}
