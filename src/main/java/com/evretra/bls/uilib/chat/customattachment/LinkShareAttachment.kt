/*
 * Carries a shared-link message as custom attachment type 2001: parseData fills the bean from
 * incoming JSON with Gson, packData serializes it back, and getSummary formats a preview from its
 * title.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

class LinkShareAttachment: CustomAttachment(2001){

    /**
     * Set only by parseData, so packData or getSummary called before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linkShareBean: LinkShareBean
        private set

    override fun parseData(data: JSONObject) {
        linkShareBean =BvGsonParse.GSON.fromJson(
            data.toString(),
            LinkShareBean::class.java
        )
    }

    override fun packData(): JSONObject {
        return JSONObject(linkShareBean.toJson())
    }

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?
    ): CharSequence {
        // A null title is formatted as an empty string.
        return getString(R.string.fx_custom_msg_link_share_summary, linkShareBean.title ?: "")
    }
}
