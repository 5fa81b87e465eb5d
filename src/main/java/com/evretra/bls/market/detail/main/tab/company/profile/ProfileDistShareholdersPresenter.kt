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
     * Next page to request, 1-based; only v2pInitData resets it.
     */
    private var pageIndex: Int = 1

    override fun v2pInitData(stockId: String) {
        pageIndex = 1
        model.p2mGetData(stockId, pageIndex)
    }

    override fun loadMore(stockId: String) {
        // The index advances before the request is sent and is not restored if the request fails.
        model.p2mGetData(stockId, ++pageIndex)
    }

    /**
     * The pageIndex parameter shadows the field. A page 1 result replaces the list; page 3
     * appends.
     */
    override fun m2pGetDataSuccess(dataList: List<CompanyDistShareholderBean>, pageIndex: Int) {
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
