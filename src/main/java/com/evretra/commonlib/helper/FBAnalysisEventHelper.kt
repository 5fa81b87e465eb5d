/*
 * Builds analytics events for network results, forced logouts and chat login changes, and hands
 * each one to StlAnalysisManager through a single logEvent call. The two network events also
 * attach a readable network type, which getNetworkType works out from the current link code at the
 * moment the event is sent.
 */
package com.evretra.commonlib.helper

import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLNetWorkInfoUtils
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager
import kotlin.jvm.JvmStatic

object FBAnalysisEventHelper {

    /**
     * An exception thrown while reporting is caught and printed rather than passed back to the
     * caller, so analytics cannot break the calling flow.
     */
    fun logEvent(event: String, params: Map<String, Any>) {
        try {
            StlAnalysisManager.getInstance().onEvent(BLAndroidUtils.app(), event, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun senNetSuccess(url: String, time: Long) {
        logEvent(
            AnalysisEvent.NET_SUCCESS, mapOf(
                "url" to url, "time" to time,
                "network_type" to getNetworkType()
            )
        )
    }

    @JvmStatic
    fun senNetError(url: String, time: Long, msg: String) {
        logEvent(
            AnalysisEvent.NET_ERROR, mapOf(
                "url" to url, "time" to time, "msg" to msg,
                "network_type" to getNetworkType()
            )
        )
    }

    // Maps the link type codes reported by BLNetWorkInfoUtils to readable names
    private fun getNetworkType(): String {
        // For example, code 5 becomes "4G", while any code not listed, such as 1 or 7, falls
        // through to "Network-Unknown".
        return when (BLNetWorkInfoUtils.getNetworkTypeForLink(BLAndroidUtils.app())) {
            2 -> "Wifi"
            3 -> "3G"
            4 -> "2G"
            5 -> "4G"
            6 -> "5G"
            8 -> "Network-No"
            else -> "Network-Unknown"
        }
    }

    @JvmStatic
    fun sendKickOutEvent(from: String, identity: String? = null, msg: String? = null) {
        // A null identity or msg is sent as an empty string, because the map values must be
        // non-null Any.
        logEvent(
            AnalysisEvent.KICK_OUT, mapOf(
                "from" to from, "identity" to (identity ?: ""),
                "msg" to (msg ?: "")
            )
        )
    }

    fun sendForexChatLoginStatusChangeEvent(loginStatus: Int) {
        logEvent(AnalysisEvent.FX_LOGIN_STATUS_CHANGE, mapOf("loginStatus" to loginStatus))
    }
}
