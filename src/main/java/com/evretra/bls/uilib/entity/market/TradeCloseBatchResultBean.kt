package com.evretra.bls.uilib.entity.market

/**
 * 批量平仓 信息实体
 */
data class TradeCloseBatchResultBean(var succCount: Int? = null) {
}
