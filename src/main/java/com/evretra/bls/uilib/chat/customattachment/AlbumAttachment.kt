/*
 * Chat attachment of type 1208 that carries an AlbumBean, which Gson parses from JSON and toJson
 * packs back.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

class AlbumAttachment : CustomAttachment(1208) {
    /**
     * Must be set by parseData or by direct assignment first; packData and getSummary throw
     * otherwise.
     */
    lateinit var albumBean: AlbumBean

    override fun parseData(data: JSONObject) {
        albumBean = BvGsonParse.getGSON().fromJson(data.toString(), AlbumBean::class.java)
    }

    override fun packData(): JSONObject? {
        return JSONObject(albumBean.toJson())
    }

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?,
    ): CharSequence? {
        // The photo count is turned into text and passed to the string resource, so a count of 12
        // is passed as "12".
        return R.string.fx_common_group_album_msg_summary.id2String(
            albumBean.photoCount.toString()
        )
    }

}
