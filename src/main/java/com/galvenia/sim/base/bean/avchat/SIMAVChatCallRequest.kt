/*
 * Carries what is needed to start a call: session, invited users, media type and user ID.
 */
package com.galvenia.sim.base.bean.avchat

class SIMAVChatCallRequest(
    val sessionType: Int,//会话类型，见SIMAVChatSessionType

    val sessionId: String,//交流会话ID
    val invitedUser: List<String>,//邀请用户UserID列表（被邀请用户）
    val mediaType: Int,//媒体类型，见SIMAVMediaType
    val userId: String,
    val extra: String = ""

)
