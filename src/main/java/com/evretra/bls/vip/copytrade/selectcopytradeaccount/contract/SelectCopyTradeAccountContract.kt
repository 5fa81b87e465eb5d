/*
 * Defines the MVP pair for choosing a copy-trade account: the presenter loads account data and
 * validates a tapped account, then drives the view to show that data, open the confirm page or
 * report a subscribe success.
 */
package com.evretra.bls.vip.copytrade.selectcopytradeaccount.contract

import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountBean
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountUnsubscribeBean

/**
 * 跟单页面：选择跟单账号
 */
interface SelectCopyTradeAccountContract {

    interface View : IBaseView {
        fun p2vSetData(preSubscribeAccountBean: PreSubscribeAccountBean?)
        fun p2vGoToConfirmInfoPage(accountNum: Long, toAccountId: Long) //跳到确认信息页面
        fun p2vSubscribeSuccess(fromAccountId: Long, toAccountId: Long)
    }

    interface Presenter : IBasePresenter {
        fun v2pInitData(toAccountId: String)
        fun v2pHandleTapAdd(data: PreSubscribeAccountUnsubscribeBean)
    }
}
