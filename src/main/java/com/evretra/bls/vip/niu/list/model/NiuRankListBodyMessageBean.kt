package com.evretra.bls.vip.niu.list.model

import com.evretra.bls.uilib.module.niu.entity.ExtraInfo

/**
 * 牛人榜列表
 */
data class NiuRankListBodyMessageBean(
    /**
     * 额外信息
     */
    val extraInfo: ExtraInfo?,
    /**
     * 账户列表
     */
    val items: List<NiuRankAccountBean>?,
    /**
     * 分页索引
     */
    val pageIndex: Int?,
    /**
     * 分页大小
     */
    val pageSize: Int?,
    /**
     * 总页数
     */
    val totalPages: Int?,
    /**
     * 总记录数
     */
    val totalRecords: Int?
)
