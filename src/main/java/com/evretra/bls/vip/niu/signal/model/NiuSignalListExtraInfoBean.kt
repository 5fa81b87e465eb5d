package com.evretra.bls.vip.niu.signal.model

/**
 * 信号源交易账户列表附加信息
 */
data class NiuSignalListExtraInfoBean(
        val analysisGuideId: String,
        val followIntroId: String
)
