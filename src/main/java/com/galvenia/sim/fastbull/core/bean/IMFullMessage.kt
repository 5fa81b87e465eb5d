package com.galvenia.sim.fastbull.core.bean

import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.db.entity.IMMsgLocalInfoEntity

/**
 * 便于查询使用的类
 */
data class IMFullMessage(
    val message: IMMessageEntity,
    var msgLocalInfoEntity: IMMsgLocalInfoEntity?
)
