/*
 * Declares the view and presenter roles for the confirm-pay page: the presenter loads page data
 * for a target account id, and the view receives a possibly null PreSubscribeAccountBean to
 * display.
 */
package com.evretra.bls.vip.copytrade.confirmpay.contract

import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountBean

/**
 * ClassName: ConfirmPayContract.kt
 */
interface ConfirmPayContract {

    interface View : IBaseView {
        fun p2vSetDataToUI(preSubscribeAccountBean: PreSubscribeAccountBean?)
    }

    interface Presenter : IBasePresenter {
        fun v2pGetPageData(toAccountId: String)
    }

}
