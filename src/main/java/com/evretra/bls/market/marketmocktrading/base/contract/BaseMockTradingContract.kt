/*
 * Groups the empty View, Model and Presenter interfaces for mock trading, each one extending its
 * shared MVP base interface.
 */
package com.evretra.bls.market.marketmocktrading.base.contract

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface BaseMockTradingContract{

    interface View : IBaseView {


    }

    interface Model : IBaseModel {


    }

    interface Presenter : IBasePresenter {


    }
}
