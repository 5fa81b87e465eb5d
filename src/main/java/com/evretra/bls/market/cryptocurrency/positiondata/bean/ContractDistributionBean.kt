package com.evretra.bls.market.cryptocurrency.positiondata.bean

/**
 * 合约分布
 */
data class ContractDistributionBean(val explain: String?,  //币种名称 如：USDT合约分布  说明：以各交易所仓位数据加权平均，用于衡量币币合约市场情绪变化，如滙市场币种均为USDT
                                    val rateDatas: List<ContractRateBean>?//各个交易所数据
)
