/*
 * Base for services that share one Flutter method channel. init stores the context and channel
 * that subclasses use to call back into Dart, dispose clears both, and onMethodCall does nothing
 * unless a subclass overrides it.
 */
package com.galvenia.stl_chat_plugin.interfaces

import android.content.Context
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannel
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult
import io.flutter.plugin.common.MethodCall

abstract class STLService {
    var channel: STLMethodChannel? = null
        protected set
    protected var context: Context? = null
    open fun init(context: Context, channel: STLMethodChannel) {
        this.channel = channel
        this.context = context
    }

    open fun dispose() {
        channel = null
        context = null
    }

    open fun onMethodCall(call: MethodCall, result: STLMethodChannelResult) {}
    abstract val host: String
}
