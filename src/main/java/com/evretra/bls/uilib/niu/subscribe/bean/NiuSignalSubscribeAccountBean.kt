package com.evretra.bls.uilib.niu.subscribe.bean

/**
 * 牛投的信号订阅账户bean
 */
data class NiuSignalSubscribeAccountBean (
    val signalCnt: Int?,
    val subscribingAmount: Double?,
    val subscribingCnt: Int?,
    val unSubscribingAmount: Double?,
    val unSubscribingCnt: Int?
)
