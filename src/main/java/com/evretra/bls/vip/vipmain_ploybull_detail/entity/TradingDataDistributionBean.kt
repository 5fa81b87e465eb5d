/*
 * Pairs one account's position distribution list with its profit distribution list, both empty by
 * default. The bean is Serializable, and toString prints both lists.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import java.io.Serializable

/**
 * 账号的数据分布
 * 包含持仓数据分布和盈利数据分布
 */
data class TradingDataDistributionBean(
    var positionDistributionList: List<PositionDistribution> = emptyList(),
    var profitDistributionList: List<ProfitDistribution> = emptyList(),
) : Serializable {

    override fun toString(): String {
        return "TradingDataDistributionBean(positionDistributionList=" +
                "$positionDistributionList, profitDistributionList=$profitDistributionList)"
    }

}
