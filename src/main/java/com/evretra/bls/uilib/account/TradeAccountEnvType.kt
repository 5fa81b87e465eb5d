/*
 * Source-retained marker for Int parameters and properties that hold a trade account environment.
 * The companion object lists the values 1 to 4: real, mock, contest and trial funds. Nothing
 * checks these values at runtime.
 */
package com.evretra.bls.uilib.account

/**
 * 开户客户端环境
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class TradeAccountEnvType {

    companion object {

        /**
         * 真实账户
         */
        const val ENV_TRUE = 1

        /**
         * 模拟账户
         */
        const val ENV_MOCK = 2

        /**
         *  比赛账户
         */
        const val ENV_CONTEST = 3

        /**
         * 体验金
         */
        const val ENV_PROP = 4;
    }
}
