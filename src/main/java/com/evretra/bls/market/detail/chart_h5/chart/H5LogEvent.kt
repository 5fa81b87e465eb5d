/*
 * Pairs an event name with an optional map of attached values.
 */
package com.evretra.bls.market.detail.chart_h5.chart

data class H5LogEvent(val event: String, val data: Map<String, Any>?) {

}
