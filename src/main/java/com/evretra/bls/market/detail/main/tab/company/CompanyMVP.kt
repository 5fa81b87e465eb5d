/*
 * Defines the contract for the company tab of a market detail screen, keyed by a stock id. The
 * presenter starts six independent loads on the model. The model answers each one through its own
 * success or error method on the presenter. The presenter then forwards the outcome to the
 * matching view method. Because every data set has its own callback pair, sections load, display
 * and fail separately.
 */
package com.evretra.bls.market.detail.main.tab.company

import com.evretra.bls.market.detail.main.v2.bean.CompanyShareBonusBean
import com.evretra.bls.market.detail.main.v2.bean.InsiderActivityBean
import com.evretra.bls.market.detail.main.v2.bean.TopHolderBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyDistShareholderBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyExecutiveBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyInfoBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface CompanyMVP{
    /**
     * View side of the contract. Each section has a data method and an error method, and the error
     * method carries only whether the failure came from the server, not a message.
     */
    interface IView : IBaseView {
        fun p2vShowShareBonusData(dataList: List<CompanyShareBonusBean>)
        fun p2vShowShareBonusError(isServerError: Boolean)
        fun p2vShowDistShareholdersData(dataList: List<CompanyDistShareholderBean>)
        fun p2vShowDistShareholdersError(isServerError: Boolean)
        fun p2vShowTopHolderData(data: TopHolderBean)
        fun p2vShowTopHolderError(isServerError: Boolean)
        fun p2vInsiderActivityData(data: List<InsiderActivityBean>)
        fun p2vInsiderActivityError(isServerError: Boolean)
        fun p2vShowExecutiveData(dataList: List<CompanyExecutiveBean>)
        fun p2vShowExecutiveError(isServerError: Boolean)
        fun p2vShowCompanyInfoData(data: CompanyInfoBean)
        fun p2vShowCompanyInfoError(isServerError: Boolean)
    }

    /**
     * One start call triggers all loads. Every branch in the model's request callbacks lands on
     * one of these success or error pairs, and the error pairs also carry the message text.
     */
    interface IPresenter {
        fun v2pInitData(stockId: String)
        fun m2pGetTopHolderSuccess(data: TopHolderBean)
        fun m2pGetTopHolderError(isServerError: Boolean, errMsg: String?)
        fun m2pGetInsiderActivitySuccess(data: List<InsiderActivityBean>)
        fun m2pGetInsiderActivityError(isServerError: Boolean, errMsg: String?)
        fun m2pGetShareBonusSuccess(dataList: List<CompanyShareBonusBean>)
        fun m2pGetShareBonusError(isServerError: Boolean, errMsg: String?)
        fun m2pGetDistShareholdersSuccess(dataList: List<CompanyDistShareholderBean>)
        fun m2pGetDistShareholdersError(isServerError: Boolean, errMsg: String?)
        fun m2pGetCompanyInfoSuccess(data: CompanyInfoBean)
        fun m2pGetCompanyInfoError(isServerError: Boolean, errMsg: String?)
        fun m2pGetExecutiveSuccess(dataList: List<CompanyExecutiveBean>)
        fun m2pGetExecutiveError(isServerError: Boolean, errMsg: String?)
    }

    /**
     * Each method takes only the stock id and returns nothing, so results reach the caller through
     * the presenter handed to the model rather than through return values.
     */
    interface IModel : IBaseModel {
        fun p2mGetTopHolders(stockId: String)

        fun p2mGetInsiderActivity( stockId: String)

        fun p2mGetShareBonus( stockId: String)

        fun p2mGetDistShareholders( stockId: String)

        fun p2mGetCompanyInfo( stockId: String)

        fun p2mGetExecutive( stockId: String)
    }
}
