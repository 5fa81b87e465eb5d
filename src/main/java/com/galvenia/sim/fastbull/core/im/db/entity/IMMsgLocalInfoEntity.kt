package com.galvenia.sim.fastbull.core.im.db.entity

/**
 * 消息附加信息
 */
data class IMMsgLocalInfoEntity(
    var messageId: Long?,
    var localExtension: String? = null,
    var fileLocalPath: String? = null
)
