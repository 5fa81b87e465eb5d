/*
 * Response body of the CT4 server request; the model reads only serverAddrArray.
 */
package com.evretra.bls.market.account.server.model

data class TradeServerCT4BodyBean(

        /**
         * 服务器节点信息
         */
        val serverAddrArray: List<TradeServerCT4Bean>?,

        /**
         * 服务器节点数量
         */
        val serverAddrNum: Int?,
)
