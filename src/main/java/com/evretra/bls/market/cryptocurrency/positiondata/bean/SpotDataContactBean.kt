package com.evretra.bls.market.cryptocurrency.positiondata.bean

/**
 * 现货数据里的一个选项（合约或交易所）：name 显示，type 作为请求参数
 */
data class SpotDataContactBean(
    val name: String = "",
    val type: String = ""
)
