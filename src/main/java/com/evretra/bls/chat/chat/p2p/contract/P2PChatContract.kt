/*
 * Extends the base chat contracts for one-to-one chat; only the presenter adds a query for
 * more-panel visibility.
 */
package com.evretra.bls.chat.chat.p2p.contract

import com.evretra.bls.chat.chat.base.contract.BaseChatContract

interface P2PChatContract {
    interface View : BaseChatContract.View

    interface Model : BaseChatContract.Model

    interface Presenter : BaseChatContract.Presenter {
        /**
         * 单聊更多面板是否可见：true可见，false隐藏
         */
        fun v2pIsMoreViewVisible(): Boolean
    }
}
