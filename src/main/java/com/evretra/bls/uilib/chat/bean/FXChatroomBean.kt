/*
 * Describes a chat room as deserialized data, with Gson mapping the JSON key isOfficial onto a
 * private field, so official status and language are read only through derived accessors.
 */
package com.evretra.bls.uilib.chat.bean

import com.evretra.bls.uilib.chat.utils.FXLanguageEnum
import com.google.gson.annotations.SerializedName

/**
 * @desc ://聊天室
 */
open class FXChatroomBean(
    /**
     * 群公告
     */
    val announcement: String?,
    val chatRoomId: String,
    val chatRoomNotice: ChatRoomNotice?,
    val createUser: Int?,
    /**
     * 需要聊天室头像用到
     */
    val headImage: String?,
    val introduce: String?,
    val isAdmin: Boolean?,
    val isMute: Boolean?,
    @SerializedName("isOfficial") private val official: Int?,
    private val lang: Int?,
    val memberCount: Int?,
    val name: String,
    val sort: Int?,
    val updateTime: String?
) {
    fun isOfficial():Boolean {
        // Only the exact value 1 counts as official; null, 0 or any other number gives false.
        return official != null && official == 1
    }

    val languageEnum: FXLanguageEnum?
        get() {
            // Returns the first enum entry, in declaration order, whose apiLang equals lang; a
            // null lang or no match gives null.
            FXLanguageEnum.values().forEach {
                val apiLang = it.apiLang
                if (lang != null && apiLang == lang) {
                    return it
                }
            }
            return null
        }
}
