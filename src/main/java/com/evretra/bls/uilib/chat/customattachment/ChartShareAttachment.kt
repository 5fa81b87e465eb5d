/*
 * Wraps a shared chart as a chat attachment of type 2003. parseData turns the whole JSON object
 * into chartShareBean with Gson, and packData serialises the bean back into JSON. getSummary
 * ignores its arguments and returns one fixed string.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

class ChartShareAttachment : CustomAttachment(2003) {
    /**
     * Must be set by parseData or assigned before packData runs, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chartShareBean: ChartShareBean
    override fun parseData(data: JSONObject) {
        var string = data.toString()
        chartShareBean = BvGsonParse.getGSON().fromJson(string,ChartShareBean::class.java)
    }

    override fun packData(): JSONObject = JSONObject(chartShareBean.toJson())

    override suspend fun getSummary(sessionId: String?, sessionType: SIMSessionType?, senderAccount: String?, senderUserName: String?, msgContent: String?, latestExpansion: Map<String, String>?): CharSequence {
       return R.string.chat_share_chat_last_title.id2String()
    }
}
