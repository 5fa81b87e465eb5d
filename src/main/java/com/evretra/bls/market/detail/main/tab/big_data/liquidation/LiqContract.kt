/*
 * Defines a liquidation view whose two overview callbacks default to doing nothing, so
 * implementers may skip them and those results are then dropped.
 */
package com.evretra.bls.market.detail.main.tab.big_data.liquidation

import com.evretra.bls.market.cryptocurrency.bean.LiquidationOverviewBean
import com.evretra.bls.market.cryptocurrency.liquidation_data.LiquidationContract

interface LiqContract {
    interface IView : LiquidationContract.IView{
        override fun p2vGetLiquidationOverviewError(isServerError: Boolean) {}

        override fun p2vGetLiquidationOverviewSuccess(bean: LiquidationOverviewBean?) {}
    }
}
