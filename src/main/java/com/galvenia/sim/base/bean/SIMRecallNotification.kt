package com.galvenia.sim.base.bean

/**
 * 撤回消息通知数据
 */
public interface SIMRecallNotification {
    /**
     * 被撤回的消息
     */
    public val recallMessage: SIMMessage?

    /**
     * 被撤回的消息发送人account
     */
    public val recallAccount: String

    /**
     * 被撤回的消息发送时间，服务器时间
     */
    public val recallTime: Long

    /**
     * 被撤回的消息类型
     */
    public val objectName: String?

    /**
     * 撤回消息的操作人，可能是管理员
     */
    public val extra: String?

    /**
     * 是否被管理员删除
     */
    public val isDelete: Boolean?

    /**
     * 是否是管理员操作
     */
    public val isAdmin: Boolean?

    /**
     * 内容
     */
    public val recallContent: String?

    /**
     * 附件数据
     */
    public val attach: String?
}
