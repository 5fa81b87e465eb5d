package com.galvenia.sim.base.bean

import com.galvenia.sim.base.constant.SIMSessionType

/**
 * 置顶会话的信息
 */
public class SIMStickTopSessionInfo(
    /**
     * 置顶会话的sessionId
     */
    public val sessionId: String,

    /**
     * 置顶会话的类型
     */
    public val sessionType: SIMSessionType
) {
    /**
     * 置顶消息记录的创建时间
     */
    public var createTime: Long = 0

    /**
     * 置顶消息记录的更新时间
     */
    public var updateTime: Long = 0

    /**
     * 置顶会话的自定义扩展信息
     */
    public var extension: String? = null
}
