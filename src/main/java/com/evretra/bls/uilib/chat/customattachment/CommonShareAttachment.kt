/*
 * Wraps a CommonShareBean as custom attachment type 2007: parseData fills the bean from incoming
 * JSON through Gson, packData serializes it back, and both text methods use its reference title.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.chat.bean.FXCommonShareType
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.sim.base.constant.SIMSessionType

import org.json.JSONObject

class CommonShareAttachment : CustomAttachment(2007) {
    /**
     * Set by parseData or by direct assignment; packData throws if it runs before either.
     */
    lateinit var commonShareBean: CommonShareBean

    override fun parseData(data: JSONObject) {
        commonShareBean = BvGsonParse.GSON.fromJson(data.toString(), CommonShareBean::class.java)
    }

    override fun packData(): JSONObject = JSONObject(commonShareBean.toJson())

    /**
     * Ignores every parameter; the isInitialized check returns an empty string instead of throwing
     * when no bean is set.
     */
    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?,
    ): CharSequence =
        if (this::commonShareBean.isInitialized) FXCommonShareType.getReferenceTitle(commonShareBean) else ""

    override fun getReferenceMessage(): CharSequence =
        if (this::commonShareBean.isInitialized) FXCommonShareType.getReferenceTitle(commonShareBean) else ""
}
