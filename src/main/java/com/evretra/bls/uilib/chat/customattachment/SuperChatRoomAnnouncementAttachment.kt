/*
 * Carries a chat room announcement, custom attachment type 1601, whose bean holds a JSON string
 * that is parsed again into ContentBean; getSummary chooses the translation that matches the
 * current locale.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.utils.FXLanguageUtil
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

class SuperChatRoomAnnouncementAttachment : CustomAttachment(1601) {

    lateinit var bean:AnnouncementBean
        private set

    var content: ContentBean? = null
        private set

    override fun parseData(data: JSONObject) {
        bean = BvGsonParse.GSON.fromJson(data.toString(), AnnouncementBean::class.java)
        // Must follow the bean parse because it reads bean.content; packData writes only bean, so
        // this field is derived.
        content = BvGsonParse.GSON.fromJson(bean.content, ContentBean::class.java)

    }

    override fun packData(): JSONObject {
        return JSONObject(bean.toJson())
    }

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?
    ): String {
        val languageTag = FXLanguageUtil.getCurLocale().toLanguageTag()
        // Takes the first translation whose langStr equals the locale tag, e.g. "zh-CN"; without a
        // match it falls back to oriContent, then to an empty string.
        val summaryContent = content?.translateMessages?.firstOrNull { it.langStr == languageTag }?.translateContest
            ?: content?.oriContent ?: ""
        return R.string.fxchat_chat_room_announcement_preview.id2String(summaryContent)
    }

}
