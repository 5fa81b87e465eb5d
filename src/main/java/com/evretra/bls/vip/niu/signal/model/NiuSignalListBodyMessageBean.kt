package com.evretra.bls.vip.niu.signal.model

import com.evretra.bls.vip.niu.list.model.NiuRankAccountBean

/**
 * 信号源交易账户列表
 */
data class NiuSignalListBodyMessageBean(
        val extraInfo: NiuSignalListExtraInfoBean?,
        val items: List<NiuRankAccountBean>?,
        val pageIndex: Int?,
        val pageSize: Int?,
        val totalPages: Int?,
        val totalRecords: Int?
)
