package com.evretra.bls.uilib.event

/**
 * APP处于后台
 */
data class AppBackgroundEvent(val isBackground: Boolean)
