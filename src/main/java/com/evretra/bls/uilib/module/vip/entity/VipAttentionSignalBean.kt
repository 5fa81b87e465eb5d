package com.evretra.bls.uilib.module.vip.entity

/**
 * 关注信号
 */
class VipAttentionSignalBean(
    val signalId: String,
)
