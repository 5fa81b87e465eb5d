package com.galvenia.sim.base.bean

import com.galvenia.sim.base.constant.SIMSessionType

/**
 * 草稿数据 用于拉取或者同步草稿
 */
public data class SIMSessionDraft(
    val sessionType: SIMSessionType,
    val sessionId: String,
    val draftContent: String?,
    val draftTime: Long
)
