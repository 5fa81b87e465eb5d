package com.evretra.bls.market.detail.main.tab.information.announce

/**
 * 公告、F10查询详情
 */
data class AnnounceDetailF10Bean(
    /**
     * 详情页布局类型
     */
    val layoutType: Int?,
    val detailLayout: Int?,
    val langId: Int?,
    /**
     * 公告详情列表
     */
    val detailModelList: List<AnnounceBean>?
)
