/*
 * Drives the company tab: one init call fires all six model loads for a stock, and each model
 * callback is passed to the view's matching method. The code sets no order among the six answers,
 * and each one updates only its own section. Share bonus and distributed shareholder lists are cut
 * to their first two items and executives to their first five before display, while other results
 * pass through unchanged. Error messages from the model are dropped, and only the server-error
 * flag reaches the view.
 */
package com.evretra.bls.market.detail.main.tab.company

import com.evretra.bls.market.detail.main.v2.bean.CompanyShareBonusBean
import com.evretra.bls.market.detail.main.v2.bean.InsiderActivityBean
import com.evretra.bls.market.detail.main.v2.bean.TopHolderBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyDistShareholderBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyExecutiveBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyInfoBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class CompanyPresenter(view: CompanyMVP.IView) :
    ImpBasePresenter2<CompanyMVP.IView>(view),
    CompanyMVP.IPresenter {
    /**
     * The model is built with this presenter, so its callbacks come back to the methods below.
     */
    val model = CompanyModel(this)
    private var hasMore = false
    private var pageIndex = 1
    private var precision = 1
    /**
     * precision keeps its previous value (1 at start) when MarketHelper returns no value bean for
     * the stock id. pageIndex is reset before the loads start.
     */
    override fun v2pInitData(stockId: String) {
        val beanValue = MarketHelper.getInstance().getValueBean(stockId)
        if (beanValue != null) {
            precision = beanValue.precision
        }
        pageIndex = 1
        model.p2mGetTopHolders(stockId)
        model.p2mGetInsiderActivity(stockId)
        model.p2mGetShareBonus(stockId)
        model.p2mGetDistShareholders(stockId)
        model.p2mGetCompanyInfo(stockId)
        model.p2mGetExecutive(stockId)
    }

    override fun m2pGetTopHolderSuccess(data: TopHolderBean) {
        // getView() can be null here, and the safe call then drops the result without any other
        // effect.
        getView()?.p2vShowTopHolderData(data)
    }

    override fun m2pGetTopHolderError(isServerError: Boolean, errMsg: String?) {
        getView()?.p2vShowTopHolderError(isServerError)
    }

    override fun m2pGetInsiderActivitySuccess(data: List<InsiderActivityBean>) {
        getView()?.p2vInsiderActivityData(data)
    }

    override fun m2pGetInsiderActivityError(isServerError: Boolean, errMsg: String?) {
        getView()?.p2vInsiderActivityError(isServerError)
    }

    override fun m2pGetShareBonusSuccess(dataList: List<CompanyShareBonusBean>) {
        // Example: four bonus records show records 0 and 1, while two or fewer are shown as
        // received.
        if (dataList.size > 2) {
            getView()?.p2vShowShareBonusData(dataList.take(2))
        } else {
            getView()?.p2vShowShareBonusData(dataList)
        }
    }

    override fun m2pGetShareBonusError(isServerError: Boolean, errMsg: String?) {
        getView()?.p2vShowShareBonusError(isServerError)
    }

    override fun m2pGetDistShareholdersSuccess(dataList: List<CompanyDistShareholderBean>) {
        // Same two-item cap as share bonus: three shareholders show the first two.
        if (dataList.size > 2) {
            getView()?.p2vShowDistShareholdersData(dataList.take(2))
        } else {
            getView()?.p2vShowDistShareholdersData(dataList)
        }
    }

    override fun m2pGetDistShareholdersError(isServerError: Boolean, errMsg: String?) {
        getView()?.p2vShowDistShareholdersError(isServerError)
    }

    override fun m2pGetCompanyInfoSuccess(data: CompanyInfoBean) {
        getView()?.p2vShowCompanyInfoData(data)
    }

    override fun m2pGetCompanyInfoError(isServerError: Boolean, errMsg: String?) {
        getView()?.p2vShowCompanyInfoError(isServerError)
    }

    override fun m2pGetExecutiveSuccess(dataList: List<CompanyExecutiveBean>) {
        // Example: seven executives show the first five, while five or fewer show all of them.
        if (dataList.size > 5) {
            getView()?.p2vShowExecutiveData(dataList.take(5))
        } else {
            getView()?.p2vShowExecutiveData(dataList)
        }
    }

    override fun m2pGetExecutiveError(isServerError: Boolean, errMsg: String?) {
        getView()?.p2vShowExecutiveError(isServerError)
    }

}
