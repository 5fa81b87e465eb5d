/*
 * An abstract mock trading presenter base that passes the view to ImpBasePresenter2 as an
 * IBaseView. The cast holds because View extends IBaseView.
 */
package com.evretra.bls.market.marketmocktrading.base.presenter

import com.evretra.bls.market.marketmocktrading.base.contract.BaseMockTradingContract
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

abstract class ImpBaseChatPresenter<V: BaseMockTradingContract.View>(view: V): ImpBasePresenter2<V>(view as IBaseView) ,
    BaseMockTradingContract.Presenter {
}
