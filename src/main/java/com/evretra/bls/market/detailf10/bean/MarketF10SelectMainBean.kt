/*
 * Serializable holder pairing a layout type with a nullable list of MarketF10SelectBean entries.
 */
package com.evretra.bls.market.detailf10.bean

import java.io.Serializable

data class MarketF10SelectMainBean(val layoutType: Int?, val selectList: List<MarketF10SelectBean>?) : Serializable
