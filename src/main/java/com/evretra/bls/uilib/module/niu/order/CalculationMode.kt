/*
 * Declares an IntDef annotation that limits annotated Int values to thirteen named calculation
 * mode codes. The codes are not contiguous: 0 to 5, then 32 to 37, then 64. Because the retention
 * is SOURCE, the annotation is only checked by lint while building and is not kept at runtime.
 * This means an unlisted value such as 6 in AccountOrderZmqBean.profitMode, which is a plain Int,
 * is still accepted.
 */
package com.evretra.bls.uilib.module.niu.order

import androidx.annotation.IntDef

// 计算模式
@IntDef(
    CalculationMode.Forex,
    CalculationMode.Futures,
    CalculationMode.CFD,
    CalculationMode.CFDIndex,
    CalculationMode.CFDLeverage,
    CalculationMode.CalcMode5,
    CalculationMode.ExchangeStocks,
    CalculationMode.ExchangeFutures,
    CalculationMode.FORTSFutures,
    CalculationMode.ExchangeOption,
    CalculationMode.ExchangeMarginOption,
    CalculationMode.ExchangeBounds,
    CalculationMode.Collateral
)
@Retention(AnnotationRetention.SOURCE)
annotation class CalculationMode {
    /**
     * Constants in the companion object are compile-time Ints, so they can be used inside the
     * IntDef list above.
     */
    companion object{
        /**
         * 0 	Forex 	外汇
         */
        const val Forex = 0
        /**
         * 1 	Futures 	期货
         */
        const val Futures =1
        /**
         * 2 	CFD 	差价合约
         */
        const val CFD = 2
        /**
         * 3 	CFDIndex 	指数差价合约
         */
        const val CFDIndex = 3
        /**
         * 4 	CFDLeverage 	杠杆差价合约
         */
        const val CFDLeverage = 4
        /**
         * 5 	CalcMode5 	不用
         */
        const val CalcMode5 = 5
        /**
         * 32 	ExchangeStocks 	交易所股票
         */
        const val ExchangeStocks = 32
        /**
         * 33 	ExchangeFutures 	交易所期货
         */
        const val ExchangeFutures = 33
        /**
         * 34 	FORTSFutures 	期货市场
         */
        const val FORTSFutures = 34
        /**
         * 35 	ExchangeOption 	交易所的期权
         */
        const val ExchangeOption = 35
        /**
         * 36 	ExchangeMarginOption 	交易所保证金期权
         */
        const val ExchangeMarginOption = 36
        /**
         * 37 	ExchangeBounds 	交易所附加收益
         */
        const val ExchangeBounds = 37
        /**
         * 64 	Collateral 	抵押
         */
        const val Collateral = 64
    }
}
