/*
 * Pairs the presenter call that posts a question under a strategy id with the view callbacks that
 * receive the outcome message.
 */
package com.evretra.bls.vip.vipmain_ploy_ask.send

import com.evretra.bls.uilib.widget.expression.chatinput.interfaces.BaseInputMVP

/**
 * 策略提问输入
 */
interface VipPloyDetailAskInputContract {
    interface Presenter : BaseInputMVP.IPresenter {
        //发表提问
        fun v2pSendAskContent(strategyId: String, content: String)
    }

    interface View : BaseInputMVP.IView {
        fun p2vPostAskSuccess(message: String)
        fun p2vPostAskFailure(message: String)
    }
}
