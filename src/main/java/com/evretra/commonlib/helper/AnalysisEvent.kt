/*
 * Declares a source-only annotation whose companion constants name the analytics events that
 * FBAnalysisEventHelper sends through logEvent.
 */
package com.evretra.commonlib.helper

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class AnalysisEvent {
    companion object {
        const val NET_SUCCESS = "net_success"
        const val NET_ERROR = "net_error"
        const val KICK_OUT = "kick_out"
        const val FX_LOGIN_STATUS_CHANGE = "fx_login_status_change"
    }
}
