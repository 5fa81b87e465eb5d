/*
 * Immutable holder for a replay challenge's display and sharing fields; every field except the
 * last three trading statistics may be null, so readers must handle absent values.
 */
package com.evretra.bls.uilib.chat.customattachment

data class ReplayChallengeBean(
    val nickName: String?,
    val fxCode: String?,
    val userHeadImage: String?,
    val symbol: String?,
    val time: Number?,
    val profit: Number?,
    val unit: String?,   // 单位
    val shareLink: String?,
    val content: String?,
    val modeType: Int?,  // 模式
    val reviewId: Long?,
    val disabledEdit: Boolean?,
    val numberOfTransactions: Int,
    val numberOfLotsTraded: Double,
    val winRate: Double
)
