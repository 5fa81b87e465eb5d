/*
 * Holds one NT4 server entry, parsed from list and search responses and cached as JSON; isSelect
 * is its only mutable field, defaulting to false.
 */
package com.evretra.bls.market.account.server.model

import java.io.Serializable

data class TradeServerNT4Bean(
    /**
     * 经纪商id
     */
    val brokerId: Long?,
    /**
     * 经纪商名称
     */
    val brokerName: String?,
    /**
     * 服务器id
     */
    val id: Long?,
    /**
     * 经纪商logo
     */
    val logo: String?,
    /**
     * 对应服务器
     */
    val serverName: String?,
    /**
     * 平台
     */
    val platform: Int?,
    var isSelect: Boolean = false
) : Serializable
