/*
 * Base for handlers that answer an STLMethodCall through an STLMethodChannelResult. Call init
 * first: it sets both lateinit properties and takes applicationContext from the channel. Only
 * subclasses may later swap methodChannel.
 */
package com.galvenia.flutter_stl_oss.interfaces

import android.content.Context

import com.galvenia.flutter_stl_oss.protocol.STLMethodCall
import com.galvenia.flutter_stl_oss.protocol.STLMethodChannel
import com.galvenia.flutter_stl_oss.protocol.STLMethodChannelResult

abstract class STLService {
    lateinit var methodChannel: STLMethodChannel
        protected set
    lateinit var applicationContext: Context
        private set

    abstract fun onMethodCall(
        call: STLMethodCall,
        result: STLMethodChannelResult
    )

    fun init(methodChannel: STLMethodChannel) {
        this.methodChannel = methodChannel
        this.applicationContext = methodChannel.applicationContext
    }
}
