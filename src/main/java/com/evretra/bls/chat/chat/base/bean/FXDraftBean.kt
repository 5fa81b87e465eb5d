package com.evretra.bls.chat.chat.base.bean

import com.galvenia.sim.base.bean.SIMMention

/**
 * 草稿内容模型类
 */
data class FXDraftBean(
    // 当前草稿内容
    val draftContent: String?,

    // @ 的用户 id 映射
    val mentionIdMap: MutableMap<String, Int>?,

    // @ 的用户类型映射
    val mentionTypeMap: MutableMap<String, Int>?,

    // @ 信息
    val mention: SIMMention?
)
