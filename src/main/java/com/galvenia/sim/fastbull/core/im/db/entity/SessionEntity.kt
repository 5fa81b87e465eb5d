package com.galvenia.sim.fastbull.core.im.db.entity

import com.galvenia.sim.fastbull.core.bean.SimpleSessionBean

/**
 * Equality and hashing use only the fields declared here; inherited sessionId and sessionType are
 * never compared.
 */
open class SessionEntity : SimpleSessionBean() {
    var portraitUrl: String? = null
    var messageUnReadCount = 0
    var isTop = false
    var makeTopTime: Long? = null
    var blockTime: Long? = null
    var lastMessageTime: Long? = null
    var remoteExtension: String? = null  //原始扩展字段
    var mentionCount: Int? = null
    var deleted = 0

    /**
     * Uses an is-check rather than a class match, so a subclass instance can equal a plain
     * SessionEntity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionEntity) return false

        if (portraitUrl != other.portraitUrl) return false
        if (messageUnReadCount != other.messageUnReadCount) return false
        if (isTop != other.isTop) return false
        if (makeTopTime != other.makeTopTime) return false
        if (blockTime != other.blockTime) return false
        if (lastMessageTime != other.lastMessageTime) return false
        if (remoteExtension != other.remoteExtension) return false
        if (mentionCount != other.mentionCount) return false
        return deleted == other.deleted
    }

    /**
     * Must hash exactly the fields compared in equals; each null nullable field adds 0.
     */
    override fun hashCode(): Int {
        var result = portraitUrl?.hashCode() ?: 0
        result = 31 * result + messageUnReadCount
        result = 31 * result + isTop.hashCode()
        result = 31 * result + (makeTopTime?.hashCode() ?: 0)
        result = 31 * result + (blockTime?.hashCode() ?: 0)
        result = 31 * result + (lastMessageTime?.hashCode() ?: 0)
        result = 31 * result + (remoteExtension?.hashCode() ?: 0)
        result = 31 * result + (mentionCount?.hashCode() ?: 0)
        result = 31 * result + deleted
        return result
    }

    /**
     * Prints the inherited session keys, although equals ignores them.
     */
    override fun toString(): String {
        return "SessionEntity(sessionId=$sessionId" +
                ",sessionType=$sessionType" +
                ",portraitUrl=$portraitUrl" +
                ", messageUnReadCount=$messageUnReadCount" +
                ", isTop=$isTop" +
                ", makeTopTime=$makeTopTime" +
                ", blockTime=$blockTime" +
                ", lastMessageTime=$lastMessageTime" +
                ", remoteExtension=$remoteExtension" +
                ", mentionCount=$mentionCount, " +
                "deleted=$deleted)"
    }

}
