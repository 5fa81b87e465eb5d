package com.galvenia.sim.base.bean

import com.galvenia.sim.base.constant.SIMMsgType

/**
 * 消息检索配置
 */
public class SIMMsgSearchOption(
    /**
     * 消息检索关键字
     */
    public val searchContent: String
) {
    /**
     * 消息检索结果数量限制
     */
    public var limit: Int = 0

    /**
     * 是否是搜索全部消息类型
     */
    public var allMessageTypes: Boolean = false

    /**
     * 搜索的消息类型数组，如果 `allMessageTypes` 为 `false` ，此字段必须设置
     */
    public var messageTypes: List<SIMMsgType>? = null
}
