/*
 * Describes one entry of the recent-session list: which session it is, a summary of its latest
 * valid message, unread and @-mention counters, pin state, a draft with its local time, and sender
 * display data. Nearly every member is read-only; only extension and tag can be reassigned through
 * this type. SIMRecentSessionAbstract fills msgAttachment by parsing a JSON string on first read.
 */
package com.galvenia.sim.base.bean

import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType

/**
 * Implementations must never report SIMSessionType.Invalid as sessionType, and nullable counts
 * such as mentionCount may be null rather than zero.
 */
public interface SIMRecentSession {
    /**
     * 会话类型 不能为 [SIMSessionType.Invalid]
     */
    public val sessionType: SIMSessionType

    /**
     * 会话ID
     */
    public val sessionId: String

    /**
     * 最近一条有效消息ID
     */
    public val latestMessageId: String

    /**
     * 消息状态
     */
    public val latestMessageStatus: SIMMsgStatus

    /**
     * 消息时间
     */
    public val latestMessageTime: Long

    /**
     * 未读数
     */
    public val messageUnReadCount: Int

    /**
     * 本地扩展， true代表置顶
     */
    public val isTop: Boolean

    /**
     * 远程附加字段, 从服务端同步过来就存在该字段，客户端可以修改并上传
     */
    public val remoteExtension: String?

    /**
     * 本地扩展字段, 不管是本地生成的还是从服务端拉回的，都存在该字段，但是只有本地生成会话的本地扩展字段包含服务端扩展字段
     */
    public var extension: Map<String, Any>?

    /**
     * 最新一条有效消息内容
     */
    public val latestMessageContent: String?

    /**
     * 消息模板Id
     */
    public val latestExpansion: Map<String, String>?

    /**
     * 消息体, 聊天室场景不支持
     */
    public val msgAttachment: SIMMsgAttachment?

    /**
     * oplog的tag，用于自定义最近会话的排序计算，高tag值的最近会话排序会在前面
     */
    public var tag: Long?

    /**
     * 草稿 字符串
     */
    public val draft: String?

    /**
     * 草稿数据的本地时间。用于判断草稿时间是否失效。
     */
    public val draftTime: Long

    /**
     * 消息类型
     */
    public val msgType: SIMMsgType

    /**
     * @我 的消息数量，本地统计。进入会话重置为0，每接收一条 `[mentionedAccids包含本人]` 消息自增1。
     */
    public val mentionCount: Int?

    /**
     * 会话昵称
     */
    public val senderUserName: String?

    /**
     * 头像
     */
    public val portraitUrl: String?

    /**
     * 消息发送人
     */
    public val senderUserId: String
}
