package com.evretra.bls.uilib.niu.subscribe.bean

/**
 * 牛投的信号取消订阅的返回bean
 */
data class NiuSignalUnsubscribeResultBean(
    val signalCnt: Int?,
    val unSubAmount: Double?
)
