/*
 * Serializable value holder with a nullable name, an integer value and an initial state.
 */
package com.evretra.bls.market.detailf10.bean

import java.io.Serializable

data class MarketF10SelectBean(val name: String?, val value: Int?, val initState: Int?) : Serializable
