/*
 * Defines the two roles for the copy-trade confirmation page: the presenter fetches a
 * pre-subscribe account by target account id, and the view receives it, possibly null.
 */
package com.evretra.bls.vip.copytrade.confirmcopytradeinfo.contract

import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountBean

interface ConfirmCopyTradeContract {

    interface View: IBaseView {
        fun p2vSetDataToUI(preSubscribeAccountBean:PreSubscribeAccountBean?)
    }
    interface Presenter: IBasePresenter {
        fun v2pGetPageData(toAccountId:Long)
    }
}
