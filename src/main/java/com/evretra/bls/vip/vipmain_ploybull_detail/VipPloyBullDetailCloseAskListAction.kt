/*
 * A function object that, when invoked, closes the given activity's ask list fragment.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

internal class VipPloyBullDetailCloseAskListAction(
        private val activity: VipPloyBullDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.vCloseAskListFragment()
    }
}
