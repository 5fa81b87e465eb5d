/*
 * Minimal presenter that wires the statistics view into ImpBasePresenter and adds no behaviour of
 * its own.
 */
package com.evretra.bls.vip.vipmain_ploybull_statistics

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter

class VipPloyBullStatisticsPresenter(val view: VipPloyBullStatisticsContract.View) :
    ImpBasePresenter(view), VipPloyBullStatisticsContract.Presenter {
}
