/*
 * Wraps a Flutter event channel registered under the base channel's name with the JSON method
 * codec. onListen stores the sink that events go through and onCancel clears it, so events can
 * only be sent between those two calls.
 */
package com.galvenia.flutter_stl_oss.protocol

import android.content.Context
import com.galvenia.flutter_stl_oss.interfaces.STLChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.JSONMethodCodec

class STLEventChannel(
    applicationContext: Context,
    messenger: BinaryMessenger,
    methodChannelName: String
) : STLChannel(applicationContext, messenger, methodChannelName) {

    /**
     * Null before onListen and after onCancel; senders must check it first.
     */
    var eventSink: EventChannel.EventSink? = null
    private var eventChannel: EventChannel = EventChannel(messenger, methodChannelName, JSONMethodCodec.INSTANCE)

    fun setStreamHandler(handler: EventChannel.StreamHandler) {
        eventChannel.setStreamHandler(handler)
    }

    /**
     * 这个流的监听者开始监听事件触发
     * @param arguments Any?
     * @param events EventSink?
     */
    fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events;
    }

    /**
     * 监听者取关时触发
     * @param arguments Any?
     */
    fun onCancel(arguments: Any?) {
        eventSink = null;
    }
}
