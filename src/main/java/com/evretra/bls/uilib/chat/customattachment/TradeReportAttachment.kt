/*
 * Carries a TradeReportBean as a custom chat attachment: parseData builds the bean from incoming
 * JSON, packData turns it back into JSON, and both text methods read its username and serial
 * number. The bean must be set before packing or summarizing.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.utils.BLResUtils
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

/**
 * 交易报告
 */
class TradeReportAttachment : CustomAttachment(2009) {

    /**
     * Reading this before it is assigned throws, so every method below depends on it being set
     * first.
     */
    lateinit var tradeReportBean: TradeReportBean

    override fun parseData(data: JSONObject) {
        val childrenObjectString = data.toString()
        tradeReportBean =
            BvGsonParse.GSON.fromJson(childrenObjectString, TradeReportBean::class.java)
    }

    override fun packData(): JSONObject {
        return JSONObject(tradeReportBean.toJson())
    }

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?
    ): CharSequence {
        // Produces text of the form "[label] username (#serialNumber)", with the label taken from
        // a string resource.
        return "[" + BLResUtils.getString(R.string.fxchat_chat_trading_report) + "] " +
                tradeReportBean.username + " (#" + tradeReportBean.serialNumber + ")"
    }

    /**
     * 告诉用户这个自定义消息的其他内容
     */
    override fun getReferenceMessage(): CharSequence {
        return "[" + BLResUtils.getString(R.string.fxchat_chat_trading_report) + "] " +
                tradeReportBean.username + " (#" + tradeReportBean.serialNumber + ")"
    }
}
