/*
 * Source-only annotation whose companion holds two market code strings.
 */
package com.evretra.bls.uilib.constants

@Retention(AnnotationRetention.SOURCE)
annotation class StockMarketType {
    companion object {
        const val MARKET_EN = "106"
        const val MARKET_VI = "108"
    }
}
