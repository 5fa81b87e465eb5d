/*
 * Bundles option, bank purchase, supply-demand and global production data, each possibly null,
 * with a non-null list of trading activity models.
 */
package com.evretra.bls.market.detail.main.v2.bean

import com.evretra.bls.uilib.chart.TradingActivityBean
import com.evretra.bls.uilib.entity.BasicBean

data class MetalFunBean(
    val option: OptionsBean?,
    val bankPurchase: BankPurchaseBean?,
    val supplyDemand: BasicBean.SupplyDemandsBean?,
    val globalProduction: BasicBean.GlobalProductionBean.AppGlobalProductionBean?,
    val tradingActivityModels: List<TradingActivityBean.TradingActivityModelsBean>
)
