/*
 * Holds a date with its list of market items, each a title, value and fluctuation-colour flag.
 */
package com.evretra.bls.news.calendardividend.model

data class DividendMarketBean(
    val date: String,
    val beans: List<MarketItemBean>
) {

    data class MarketItemBean(val title:String,val value: String,val showFluctuationColour:Boolean)
}
