package com.evretra.bls.chat.personal.about.bean

import com.evretra.bls.chat.personal.common.bean.BrokerInfo

/**
 * 个人关于界面中筛选到的经纪商以及市场列表
 */
data class AllInterestInfo(
    /**
     * 经纪商列表
     */
    var brokerList: List<BrokerInfo>,

    /**
     * 交易市场列表
     */
    var marketList: List<String>,

    /**
     * 交易品种列表
     */
    var typeList: List<String>,

    /**
     * 交易风格列表
     */
    var styleList: List<String>
)
