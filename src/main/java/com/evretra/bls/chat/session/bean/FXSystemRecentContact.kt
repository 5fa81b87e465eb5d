/*
 * Session-list entry for a system conversation: it hands every field to FXRecentContact with the
 * session type fixed to SIMSessionType.System and adds a systemType marker.
 */
package com.evretra.bls.chat.session.bean

import com.evretra.bls.uilib.chat.bean.FXSystemNotificationType
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMSessionType

/**
 * description: 首页 用于显示系统会话的Bean
 */
class FXSystemRecentContact : FXRecentContact {

    /**
     * Holds the FXSystemNotificationType value passed to the constructor and is the only field
     * this subclass adds.
     */
    @FXSystemNotificationType
    val systemType: Int
    /**
     * avatar, displayContent and avatarResName default to null, and topTime defaults to 0.
     */
    constructor(
        @FXSystemNotificationType systemType: Int,
        contactId: String,
        avatar: String? = null,
        name: String?,
        latestMessageTime: Long,
        unReadCount: Int,
        latestMessageStatus: SIMMsgStatus,
        displayContent: String? = null,
        avatarResName: String? = null,
        topTime:Long = 0,
        isOfficial: Boolean = false,
    ) : super(
        contactId,
        avatar,
        name,
        SIMSessionType.System,
        latestMessageTime,
        unReadCount,
        latestMessageStatus,
        displayContent,
        avatarResName = avatarResName,
        topTime = topTime,
        isOfficial = isOfficial
    ) {
        this.systemType = systemType
    }


}
