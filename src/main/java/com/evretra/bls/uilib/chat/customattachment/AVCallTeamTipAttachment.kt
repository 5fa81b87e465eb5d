/*
 * Chat attachment for team audio/video call tips that carries no payload: packing yields an empty
 * JSON object and parsing ignores its input. The type code given to the constructor alone decides
 * the summary: 1210 gives the sender's nickname followed by the call-start text, 1211 gives the
 * call-end text, and any other code gives an empty string.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

class AVCallTeamTipAttachment : CustomAttachment {


    constructor(type: Int) : super(type) {
    }

    override fun packData(): JSONObject? {
        return JSONObject()

    }

    override fun parseData(data: JSONObject) {

    }

    override suspend fun getSummary(
        sessionId: String?, sessionType: SIMSessionType?,
        senderAccount: String?, senderUserName: String?, msgContent: String?, latestExpansion: Map<String, String>?,
    ): String {
        when (type) {
            // call started
            1210 -> {
                val str: StringBuilder = StringBuilder()
                // A null sender account is looked up as an empty string, and a space separates the
                // nickname from the tip text.
                str.append(SIMUserInfoHelper.getNickName(senderAccount ?: "")).append(' ').
                append(BLAndroidUtils.app().getString(R.string.fxchat_team_av_tip_start))

                return str.toString()
            }
            // call ended
            1211 -> {
                return BLAndroidUtils.app().getString(R.string.fxchat_team_av_tip_end)
            }
            else -> return ""
        }
    }
}
