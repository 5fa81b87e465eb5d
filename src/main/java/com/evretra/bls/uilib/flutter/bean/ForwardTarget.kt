/*
 * Maps one forward target from JSON, where Gson fills type from the sessionType key.
 */
package com.evretra.bls.uilib.flutter.bean

import com.google.gson.annotations.SerializedName
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.stl_chat_plugin.convert.SessionConvert

data class ForwardTarget(
    val sessionId: String,
    @SerializedName("sessionType")
    val type: Int) {

    /**
     * Recomputed through SessionConvert on every access, never stored.
     */
    val sessionType: SIMSessionType
        get() = SessionConvert.convertTo(type)
}
