/*
 * Passes filter-list requests from the view to ImpStockFilterModel through the v2p methods, and
 * turns the model's m2p callbacks into view updates. It covers loading saved filters, deleting one
 * by id, and updating one's name and market. The model gets this presenter as its callback target.
 */
package com.evretra.bls.market.filter.presenter

import com.evretra.bls.market.filter.interfaces.IStockFilterPresenter
import com.evretra.bls.market.filter.interfaces.IStockFilterView
import com.evretra.bls.market.filter.model.FilerStockBean
import com.evretra.bls.market.filter.model.ImpStockFilterModel
import com.evretra.bls.market.filter.selectstock.model.AddSizerInfo
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter

class ImpStockFilterPresenter(private val view: IStockFilterView) : ImpBasePresenter(view as IBaseView),
    IStockFilterPresenter {

    private val model = ImpStockFilterModel(this)

    override fun v2pGetSizerByUidList() {
        model.p2mGetSizerByUidList()
    }

    override fun m2pGetSizerByUidListSuccess(dates: MutableList<FilerStockBean>) {
        // An empty result shows the empty state instead of an empty list.
        if (dates.isEmpty()) {
            view.p2vShowEmpty()
        } else {
            view.p2vShowList(dates)
        }
    }

    override fun m2pGetSizerByUidListFail(msg: String, isServerError: Boolean) {
        // On failure the message is shown first, and then the error state with the server-error
        // flag.
        view.p2vShowMessage(msg)
        view.p2vShowError(isServerError)
    }

    override fun m2pGetSizerByUidListCompleted() {
        view.p2vShowCompleted()
    }

    override fun v2pDelete(bean: FilerStockBean) {
        model.p2mDeleteFilter(bean.id)
    }

    override fun m2pDeleteFilterSuccess(id: String) {
        view.p2vDeleteFilterSuccess(id)
    }

    override fun m2pDeleteFilterFail(msg: String) {
        view.p2vShowMessage(msg)
    }

    override fun v2pUpdateFilter(bean: FilerStockBean, marketId: String, name: String) {
        // Keeps the bean's type, parameter JSON and id, and takes only the new name and market
        // from the caller.
        val sizer = AddSizerInfo(bean.type, name, bean.paramJson, marketId, bean.id)
        model.p2mUpdateFilter(sizer)
    }

    override fun m2pUpdateFilterSuccess(info: AddSizerInfo) {
        view.p2vUpdateFilterSuccess(info)
    }

    override fun m2pUpdateFilterFail(msg: String) {
        view.p2vShowMessage(msg)
    }

}
