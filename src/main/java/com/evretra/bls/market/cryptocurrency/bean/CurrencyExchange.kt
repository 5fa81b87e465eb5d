/*
 * String constants for exchange names, with an ordered list of them.
 */
package com.evretra.bls.market.cryptocurrency.bean

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
annotation class CurrencyExchange {
    companion object {
        const val BINANCE = "Binance"
        const val OKX = "OKX"
        const val HTX = "HTX"

        /**
         * Builds a new list on each call, in Binance, OKX, HTX order.
         */
        fun getExchanges():List<String>{
            return mutableListOf("Binance","OKX","HTX")
        }

    }
}
