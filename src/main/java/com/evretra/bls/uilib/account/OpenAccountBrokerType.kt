/*
 * Source-only annotation whose companion object holds the Long broker ids 1L and 2L used when
 * opening an account.
 */
package com.evretra.bls.uilib.account

/**
 * 开户的券商
 */
@Retention(AnnotationRetention.SOURCE)
annotation class OpenAccountBrokerType {

    companion object {

        /**
         * FASTBULL开户
         */
        const val BROKER_ID_FASTBULL = 1L

        /**
         * BM开户
         */
        const val BROKER_ID_BM = 2L
    }
}
