package com.evretra.bls.mine.minefeedback.entity

/**
 * 建议反馈
 */
data class FeedbackTypeBean(
    val feedbackType: String? = null,
    val id: String? = null
)
