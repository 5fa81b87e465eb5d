/*
 * Functional interface with one no-argument finished() method, implementable as a lambda.
 */
package com.evretra.bls.market.detail.chart_h5.chart

fun interface OnLoadFinishedListener {

    fun finished()
}
