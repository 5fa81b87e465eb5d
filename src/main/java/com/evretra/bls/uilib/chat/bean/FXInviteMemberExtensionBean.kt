/*
 * Gson-mapped payload describing how a member was invited; the JSON integer "isScanJoin" is
 * exposed as a Boolean.
 */
package com.evretra.bls.uilib.chat.bean

import com.google.gson.annotations.SerializedName

data class FXInviteMemberExtensionBean(
        @SerializedName(value = "isScanJoin")
        private val scanJoin: Int,
        val shareNickname: String?,
        @FXJoinType
        val joinType: Int?,
        val isCreateGroup: Boolean?,
        val faceToFaceCreateCode: String?
) {
    /**
     * Only the exact value 1 gives true; 0, 2 or any other number gives false.
     */
    val isScanJoin: Boolean
        get() = scanJoin == 1
}
