/*
 * Source-only annotation whose companion holds risk level codes that rise with risk, from 1 for
 * low through 2 for medium to 3 for high.
 */
package com.evretra.bls.uilib.module.vip.config

@Retention(AnnotationRetention.SOURCE)
annotation class VipRiskType {
    companion object {
        /**
         * 低风险
         */
        const val RISK_LOW = 1

        /**
         * 中风险
         */
        const val RISK_MIDDLE = 2

        /**
         * 高风险
         */
        const val RISK_HIGH = 3
    }
}
