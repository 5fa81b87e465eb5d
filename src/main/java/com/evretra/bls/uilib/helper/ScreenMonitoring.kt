/*
 * Forwards the system screen-on and screen-off broadcasts to a listener between register and
 * unregister. The registered flag makes a repeated register or unregister a no-op, so the receiver
 * is added at most once.
 */
package com.evretra.bls.uilib.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Tells its listener when the screen turns on or off, while registered.
 */
class ScreenMonitoring(private val listener: ScreenMonitorListener) {

    interface ScreenMonitorListener {
        fun screenOn()
        fun screenOff()
    }

    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any other action is ignored, and a null intent matches neither branch.
            when (intent?.action) {
                Intent.ACTION_SCREEN_ON -> listener.screenOn()
                Intent.ACTION_SCREEN_OFF -> listener.screenOff()
            }
        }
    }

    fun register(context: Context?) {
        if (context == null || registered) return
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        // The receiver goes on the application context, so an unregister called with a different
        // context of the same app still reaches this registration.
        context.applicationContext.registerReceiver(receiver, filter)
        registered = true
    }

    fun unregister(context: Context?) {
        if (context == null || !registered) return
        try {
            context.applicationContext.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        registered = false
    }
}
