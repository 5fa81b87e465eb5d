/*
 * Declares empty view, model and presenter contracts for the more panel, each only extending the
 * shared MVP base interfaces.
 */
package com.evretra.bls.chat.chat.bottompanel.morepanel

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface MorePanelMVP {
    interface IView : IBaseView {

    }

    interface IModel : IBaseModel {

    }

    interface IPresenter : IBasePresenter {

    }
}
