/*
 * Holds the group info that the chat page fetches, with every field nullable; Gson maps the isHot
 * and isOfficial keys to private fields read through boolean helpers.
 */
package com.evretra.bls.uilib.chat.bean

import com.google.gson.annotations.SerializedName

//聊天页面获取群信息的bean
data class FXGroupInfoBean(
    val addGroupType: Int?,
    val applyStatus: Int?,
    val createTime: Long?,
    val createUserId: Int?,
    val dynamicTags: List<String>?,
    val flagUrl: String?,
    val groupCode: Int?,
    val groupId: String?,
    val groupRoleType: Int?,
    val headImage: String?,
    val introduce: String?,
    @SerializedName("isHot")
    private val hot: Int?,
    @SerializedName("isOfficial")
    private val official: Int?,
    val name: String?,
    val scale: Int?,
    val tid: String?,
) {
    /**
     * True only when the raw value is 1; null, 0 or any other value gives false.
     */
    fun isHot() = hot == 1

    fun isOfficial() = official == 1
}
