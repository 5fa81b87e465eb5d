/*
 * Holds the competition fields that CompetitionRegistrationAttachment maps to and from attachment
 * JSON through Gson; every field is nullable, so missing keys stay null.
 */
package com.evretra.bls.uilib.chat.customattachment

data class CompetitionDataBean(
    val contestPrize: Int?,
    val fxCode: Int?,
    val kickoffTime: Long?,
    val modeType: Int?,
    val nickName: String?,
    val shareLink: String?,
    val status: Int?,
    val ticketPrice: Int?,
    val title: String?,
    val unit: String?,
    val userHeadImage: String?,
    val rank: Int?,
    val profit: Double?,
    val twr: String?,
    var shareTitle: String?,
    var shareContent: String?,
    val isWaitContest: Boolean?,

    )
