/*
 * Models connection state as Mobile, Wifi or None, each tied to an integer code.
 */
package com.evretra.commonlib.net

sealed class ConnectType(val value: Int) {
    data object Mobile : ConnectType(0)
    data object Wifi : ConnectType(1)
    data object None : ConnectType(-1)

    companion object {
        fun convert2Type(value: Int): ConnectType = when (value) {
            Mobile.value -> {
                Mobile
            }
            Wifi.value -> {
                Wifi
            }
            else -> {
                None
            }
        }
    }
}
