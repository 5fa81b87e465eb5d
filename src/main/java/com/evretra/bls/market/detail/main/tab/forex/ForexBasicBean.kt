/*
 * Holds forex basic data: an optional list of indicator beans and an optional treasury rate bean.
 */
package com.evretra.bls.market.detail.main.tab.forex

data class ForexBasicBean(val indicatorModels: MutableList<ForexBasicIndicatorBean>?,
                          val treasuryRateModel: ForexBasicTreasuryRateBean?)
