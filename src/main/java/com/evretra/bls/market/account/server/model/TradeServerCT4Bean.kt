/*
 * Holds one server node from the CT4 list response; every field is nullable, so any reader must
 * handle missing values.
 */
package com.evretra.bls.market.account.server.model

data class TradeServerCT4Bean (

        /**
         * 经纪商id
         */
        val brokerId: Long?,

        /**
         * 经纪商名称
         */
        val dealer: String?,

        /**
         * 经纪商图标路径
         */
        val dealerHeadPath: String?,

        /**
         * 服务器id
         */
        val serverId: Long?,

        /**
         * 服务器地址 ip+端口号
         */
        val serverAddress: String?

)
