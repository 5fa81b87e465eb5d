/*
 * Defines the point-to-point chat screen. It reuses the shared chat activity and hands it an
 * ImpP2PChatPresenter bound to this view. That presenter then decides whether the toolbar's more
 * button is shown.
 */
package com.evretra.bls.chat.chat.p2p.view

import android.view.View
import com.evretra.bls.chat.chat.base.view.BaseChatActivity
import com.evretra.bls.chat.chat.p2p.contract.P2PChatContract
import com.evretra.bls.chat.chat.p2p.presenter.ImpP2PChatPresenter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

/**
 * 功能描述:点对点聊天页面
 */
@SimpleRouterClassRegister(key = "CHAT_P2P_ACTIVITY", type = 0)
class P2PChatActivity : BaseChatActivity<P2PChatContract.Presenter>(), P2PChatContract.View {

    override fun createPresenter(): P2PChatContract.Presenter {
        return ImpP2PChatPresenter(this)
    }

    override fun createToolBar() {
        super.createToolBar()
        if (this.iPresenter.v2pIsMoreViewVisible()) {
            this.getToolBarMoreView().visibility = View.VISIBLE
        } else {
            // GONE, unlike INVISIBLE, takes the button out of the layout, so the toolbar leaves no
            // empty slot where it would sit.
            this.getToolBarMoreView().visibility = View.GONE
        }
    }
}
