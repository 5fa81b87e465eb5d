/*
 * Single-method callback whose onShowFileChooser returns a Boolean result.
 */
package com.evretra.bls.market.detail.chart_h5.chart

interface ChartWebViewCallback {
    fun onShowFileChooser(): Boolean
}
