/*
 * Source-only annotation whose companion holds strategy type codes: 1 for the high-return
 * strategy, 2 for the low-risk strategy.
 */
package com.evretra.bls.uilib.module.vip.config

@Retention(AnnotationRetention.SOURCE)
annotation class VipStrategyType {
    companion object {
        /**
         * 高收益策略
         */
        const val TYPE_HIGH_RETURN_RATE = 1

        /**
         * 低风险策略
         */
        const val TYPE_LOW_RISK_RATE = 2
    }
}
