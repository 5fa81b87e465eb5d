/*
 * Wraps a state code and an order's JSON text for addOrderItem.
 */
package com.evretra.bls.market.detail.chart_h5.chart

data class AddOrder(val state: Int, val data: String?)
