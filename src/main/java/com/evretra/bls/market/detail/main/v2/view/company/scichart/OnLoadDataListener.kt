/*
 * Receives page requests by time; empty defaults let implementers override just one.
 */
package com.evretra.bls.market.detail.main.v2.view.company.scichart

interface OnLoadDataListener {

    fun onLoadPrevious(time: Long) {}

    fun onLoadMore(time: Long){}
}
