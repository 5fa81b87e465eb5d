package com.evretra.commonlib.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Tracks whether the device has a usable network, through the default-network callback that
 * init registers (BaseApplication calls init once). HttpUtils reads isConnected() to tell a
 * server error from a network error.
 */
object NetConnectManager {

    @Volatile
    private var connected: Boolean = false

    fun init(context: Context) {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return
        connected = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        try {
            cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    connected = true
                }

                override fun onLost(network: Network) {
                    connected = false
                }
            })
        } catch (e: Exception) {
            // Without the callback the state read at init stays in place.
            e.printStackTrace()
        }
    }

    fun isConnected(): Boolean = connected
}
