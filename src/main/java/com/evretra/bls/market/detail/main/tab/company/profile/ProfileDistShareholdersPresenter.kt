package com.evretra.bls.market.detail.main.tab.company.profile

import com.evretra.bls.market.detail.main.v2.view.company.CompanyDistShareholderBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

/**
 * 分配股东
 */
class ProfileDistShareholdersPresenter(view: ProfileDistShareholdersMVP.IView) :
    ImpBasePresenter2<ProfileDistShareholdersMVP.IView>(view)
    , ProfileDistShareholdersMVP.IPresenter {

    private val model = ProfileDistShareholdersModel(this)
    /**
     * Last page loaded, 1-based; loadMore requests the one after it. Only an arriving page sets it.
     */
    private var pageIndex: Int = 1

    override fun v2pInitData(stockId: String) {
        model.p2mGetData(stockId, 1)
    }

    override fun loadMore(stockId: String) {
        // The index advances only when the requested page arrives.
        model.p2mGetData(stockId, pageIndex + 1)
    }

    /**
     * The pageIndex parameter shadows the field. A page 1 result replaces the list; page 3
     * appends.
     */
    override fun m2pGetDataSuccess(dataList: List<CompanyDistShareholderBean>, pageIndex: Int) {
        this.pageIndex = pageIndex
        if (pageIndex == 1) {
            view?.p2vShowData(dataList)
        } else {
            view?.p2vShowDataMore(dataList)
        }
        // 返回满一页时才允许继续加载
        view?.enableMore(dataList.size >= 20)
    }

    /**
     * Skipped when view is null.
     */
    override fun m2pGetDataError(isServerError: Boolean) {
        view?.p2vShowError(isServerError)
    }
}
