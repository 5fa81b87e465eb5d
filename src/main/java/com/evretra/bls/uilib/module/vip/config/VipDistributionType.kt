/*
 * Source-only annotation whose companion holds distribution type codes: 1 for holding-time
 * distribution, 2 for trade-count distribution.
 */
package com.evretra.bls.uilib.module.vip.config

@Retention(AnnotationRetention.SOURCE)
annotation class VipDistributionType {
    companion object {
        /**
         * 持仓时间分布
         */
        const val TYPE_TIME_DISTRIBUTION = 1

        /**
         * 交易次数分布
         */
        const val TYPE_STATISTICS_DISTRIBUTION = 2
    }
}
