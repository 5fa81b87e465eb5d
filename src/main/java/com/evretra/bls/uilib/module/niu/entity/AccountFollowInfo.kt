package com.evretra.bls.uilib.module.niu.entity

/**
 * Identifies a follower account and a signal account, with the period and ticket-status filters
 * that requests send.
 */
data class AccountFollowInfo(
    //简档ID
    val fromAccountId: String,
    val followUserId: Int,
    //信号方ID
    val signalAccountId: String,
    val signalUserId: Int,
    //日期，0代表总数据，1周，2月，3季，4年
    var periodType: Int,
    //0：持有仓单  1：历史仓单
    var ticketStatus: Int,
)
