/*
 * Single-method callback; implementers decide what a load-more request does.
 */
package com.evretra.bls.market.detail.main.v2.view.company.mp

interface OnMpLoadMoreListener {
    fun onLoadMore()
}
