/*
 * Holds one reply and builds it from a UserReplyBean. create copies each shared field, but sets
 * hits to 0, isHits to false and parentName to empty; these three are var.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean

import com.evretra.bls.chat.personal.home.view.editcomment.bean.UserReplyBean

data class ReplyBean(
    val content: String?, val createTime: String?,
    val createTimeStamp: Long?, val fromUserAvatar: String?,
    val fromUserId: Long?, val fromUserName: String?,
    var hits: Int, val id: Long?, val images: List<String>?,
    var isHits: Boolean, val parentId: Long?, var parentName: String?,
    val toUserAvatar: String?, val toUserId: Long?,
    val toUserName: String?, val type: Int?, val virtualType: Int?
){
    companion object {
        fun create(bean: UserReplyBean): ReplyBean {
            // Arguments are positional, so swapping two Long? or String? values would still
            // compile but put data in the wrong field.
            return ReplyBean(
                bean.content, bean.createTime, bean.createTimeStamp,
                bean.fromUserAvatar, bean.fromUserId, bean.fromUserName, 0,
                bean.id, bean.images, false, bean.parentId, "",
                bean.toUserAvatar, bean.toUserId, bean.toUserName, bean.type, bean.virtualType
            );
        }
    }
}
