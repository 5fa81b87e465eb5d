/*
 * Presenter for the strategy map screen; it hands its view to ImpBasePresenter and keeps a private
 * VipPloyMapModel.
 */
package com.evretra.bls.vip.vipmain_ploy_map

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter

class VipPloyMapPresenter(private val view: VipPloyMapContract.View)
    :ImpBasePresenter(view), VipPloyMapContract.Presenter {
    private val model = VipPloyMapModel()
}
