/*
 * Carries a chat room translation message whose payload is one content string, and reads the
 * translations attached to a message. Translations arrive in the message expansion map keyed by
 * language tag, each value a JSON TranslateContent. getTranslateData gathers them, and
 * getTranslateContent or getSummary picks the one for the room's or the device's language, falling
 * back to the original text. translate posts the text to a translation endpoint keyed by room and
 * server message id.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.manager.FXChatRoomManager
import com.evretra.bls.uilib.chat.utils.FXLanguageEnum
import com.evretra.bls.uilib.chat.utils.FXLanguageUtil
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.xutils.http.HttpRequestParam
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

class ChatRoomTranslateAttachment(
        content: String? = null)
    : CustomAttachment(CustomMsgType.CHAT_ROOM_TRANSLATE) {

    /**
     * Set only by the constructor or parseData; null until one of them provides it.
     */
    var content: String? = content
        private set

    companion object{
        const val KEY_CHAT_ROOM_TRANSLATE_SHOW_TEXT="chatRoomTranslateShowText"
        /**
         * Reads the expansion map from the message and delegates to the map overload.
         */
        fun getTranslateData(message: SIMMessage): TranslateBean {
            val expansion = message.expansion
            return getTranslateData(expansion)
        }
        /**
         * 解析翻译消息扩展内容，获取翻译数据
         * @param expansion SIMMessage.expansion
         */
        fun getTranslateData(expansion: Map<String, String>?): TranslateBean {
            // A null map yields an empty list with no source language rather than null, so callers
            // need not null-check the result.
            return expansion?.let {
                val list = arrayListOf<TranslateContent>()
                // Each supported language is looked up by its locale tag, and languages missing
                // from the map or with a blank value are skipped. The list therefore keeps enum
                // order and holds at most one entry per language.
                FXLanguageEnum.values().forEach { fxLang ->
                    val jsonObj = it[fxLang.locale.toLanguageTag()]
                    if (jsonObj.isNullOrBlank()) {
                        return@forEach
                    }
                    list.add(BvGsonParse.GSON.fromJson(jsonObj, TranslateContent::class.java))
                }
                // This non-local return leaves the function from inside let; oriTextLanguage is
                // the source language, or null if absent.
                return TranslateBean(list, it["oriTextLanguage"])
            } ?: TranslateBean(arrayListOf(), null)
        }

        /**
         * 获取聊天室内落地翻译显示内容，通过翻译规则得到需要显示的内容，若没有翻译内容，则为null
         */
        fun getChatRoomTranslateShowText(message: SIMMessage): String? {
            // localExtension is a JSON object string kept on the device; a null extension gives a
            // null result.
            val extensionMap: Map<String, Any>? = message.localExtension?.let { text ->
                BvGsonParse.GSON.fromJson(text, object : TypeToken<Map<String, Any?>?>() {}.type)
            }
            // The stored value is turned into text with toString, so a non-string JSON value comes
            // back in Gson's form, e.g. the number 1 as "1.0".
            return extensionMap?.run { this[KEY_CHAT_ROOM_TRANSLATE_SHOW_TEXT] }?.toString()
        }
        fun translate(content: String?, sessionId: String, msgServerId: String) {
            // Null, empty or whitespace-only text is never sent.
            if (content.isNullOrBlank()) {
                return
            }
            // The body is the JSON of room id, message text, server message id and current user
            // id.
            val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.chatRoomTranslate, 1)
            param.addBody(mapOf("chatRoomId" to sessionId, "messageContent" to content,
                    "messageId" to msgServerId, "userId" to FXUserHelper.getUserId()).toJson())
            RequestUtil.httpRequest(param,object :SimpleCallBack(){
                override fun onSuccess(returnModel: ReturnModel?) {
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                }
            })
        }

        /**
         * 聊天室消息翻译内容，若为null，则没有翻译内容需要显示，使用原文
         */
        fun getTranslateContent(roomId: String,translateBean: TranslateBean?): String? {

            val chatRoomInfo = FXChatRoomManager.queryChatRoomInfo(roomId)

            // For an EN room the device's current locale is the target; otherwise it is the room's
            // own language tag, or null when the room or its language is unknown.
            val chatRoomTranslateLang=if (chatRoomInfo?.languageEnum==FXLanguageEnum.EN){
                FXLanguageUtil.getCurLocale().toLanguageTag()
            }else{
                chatRoomInfo?.languageEnum?.locale?.toLanguageTag()
            }
            // The first translation whose langStr equals the target tag wins; a null result tells
            // the caller to show the original.
            return translateBean?.translate?.find {
                chatRoomTranslateLang == it.langStr
            }?.translateContest
        }
    }

    override fun parseData(data: JSONObject) {
        // optString returns an empty string, not null, when the key is missing.
        content = data.optString("content")
    }

    override fun packData(): JSONObject {
        return JSONObject().put("content", content)
    }

    override suspend fun getSummary(sessionId: String?, sessionType: SIMSessionType?, senderAccount: String?, senderUserName: String?, msgContent: String?, latestExpansion: Map<String, String>?): String {

        // Messages sent by the current account show their own text untranslated.
        if (senderAccount == FXUserHelper.getAccountId()) {
            return content ?: ""
        }
        val language = FXLanguageUtil.getCurLocale().toLanguageTag()

        val translateBean = getTranslateData(latestExpansion)
        // Falls back from the translation for the device locale to the original content, then to
        // an empty string, so the summary is never null.
        return translateBean?.translate?.find { it.langStr == language }?.translateContest ?: content ?: ""
    }
}
