package com.evretra.bls.market.detail.main.tab.forex

/**
 * 经济指标 Bean
 */
data class ForexBasicIndicatorBean(

    /**
     * 名称
     */
    val name: String?,

    /**
     * 当前值
     */
    var current: String?,

    /**
     * 上次值
     */
    var last: String?,

    /**
     * 单位
     */
    var unit: String?,

    /**
     * 当前时间点
     */
    val currentTime: String?,

    /**
     * 描述
     */
    val description: String?,

    /**
     * 参数
     */
    val path: String?,

    /**
     * 国家id
     */
    val countryId: Int?,

    /**
     * 国家名称
     */
    val countryName: String,

    /**
     * 指标id
     */
    val metricsId: Int?

)
