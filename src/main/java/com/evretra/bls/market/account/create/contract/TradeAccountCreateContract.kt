/*
 * Declares the MVP contract for creating a trade account: IView, IPresenter and IModel, each
 * extending its uilib base interface. Going by the prefixes, the view calls v2p methods, the
 * presenter issues p2m requests, the model answers through m2p callbacks and the presenter updates
 * the view through p2v methods.
 */
package com.evretra.bls.market.account.create.contract

import com.evretra.bls.market.account.create.model.TradeAccountCreateBean
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.market.account.create.model.TradeAccountGroupBean
import com.evretra.bls.market.account.create.model.TradeAccountShowBean
import com.evretra.bls.market.account.create.view.TradeAccountSelectOptionBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.AccountTypeBean
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo
import com.evretra.commonlib.net.ReturnModel

interface TradeAccountCreateContract {
    /**
     * The abstract members are the personal info and broker detail callbacks, init, title, trade
     * platform, create and its two result callbacks, and every other member defaults to a no-op or
     * an empty list.
     */
    interface IPresenter : IBasePresenter {
        fun m2pGetPersonalInfoSuccess(info: PersonalInfo)
        fun m2pGetPersonalInfoError()
        fun m2pGetBrokerDetailSuccess(returnModel: ReturnModel)
        fun m2pGetBrokerDetailFail(errorMsg: String)
        fun v2pInitData(brokerId: Long, envType: Int)
        fun v2pGetTitle(): String
        fun v2pGetTradePlatform(): Int
        /**
         * Each default list getter builds a new empty ArrayList on every call, but only the amount
         * list is typed as mutable.
         */
        fun v2pGetAmountList(): MutableList<TradeAccountSelectOptionBean> {
            return arrayListOf()
        }

        fun v2pTapAmount(amount: String) {}
        fun v2pGetCurrencyList(): List<TradeAccountSelectOptionBean> {
            return arrayListOf()
        }

        fun v2pDeleteLocalData() {}


        fun v2pUpdateLocalData(nickname: String, userEmail: String) {}
        fun v2pTapCurrency(currency: String) {}

        fun v2pGetLeverageList(): List<TradeAccountSelectOptionBean> {
            return arrayListOf()
        }

        fun v2pTapLeverage(leverage: String) {}
        fun v2pUpdateInput(inputBean: TradeAccountCreateBean) {}
        /**
         * Overrides inherit the false default for isIslam and cannot redeclare it, and
         * selectedIndex is nullable, so implementations must handle a null selection.
         */
        fun v2pTapTradePlatform(selectedIndex: Int?, isIslam: Boolean = false) {}
        fun v2pTapAccountType(selectedIndex: Int) {}
        fun v2pTapRegulatory(selectedIndex: Int) {}
        fun v2pVerifyCreate() {}
        /**
         * Unlike v2pVerifyCreate, this has no default body, so every presenter must implement
         * creation from nickname, email and password.
         */
        fun v2pCreate(nickname: String, userEmail: String, password: String)
        fun m2pCreateError(errorMsg: String)
        fun m2pCreateSuccess(data: TradeAccountCreateSuccessBean)

        fun m2pGetBMUserDataSuccess(returnModel: ReturnModel?) {}
        /**
         * Each error callback carries a server-error flag, an int code and a nullable message, so
         * handlers must tolerate a null strErrMsg.
         */
        fun m2pGetBMUserDataError(
            isServerError: Boolean,
            errCode: Int,
            strErrMsg: String?
        ) {
        }

        fun v2pCheckBmAccountUserInfo() {}

        fun m2pCheckBmAccountUserInfoSuccess(returnModel: ReturnModel?) {

        }

        fun m2pCheckBmAccountUserInfoError(
            isServerError: Boolean,
            errCode: Int,
            strErrMsg: String?
        ) {
        }

    }

    /**
     * Every view method has an empty default body, so a view overrides only the updates it
     * actually renders.
     */
    interface IView : IBaseView {
        fun p2vGetPersonalInfoSuccess(
            name: String,
            email: String,
            showName: Boolean,
            emailEnable: Boolean
        ) {
        }

        fun p2vGetBrokerDetailSuccess(
            bean: TradeAccountGroupBean,
            brokerInfo: SdkBrokerDetailInfoBean
        ) {
        }

        fun p2vGetBrokerDetailError(isEmpty: Boolean) {}
        fun p2vShowInitData(bean: TradeAccountShowBean) {}
        fun p2vShowPageLoading() {}
        fun p2vTapCurrency(amount: String) {}
        fun p2vTapTradePlatform(
            clickIslam: Boolean,
            platform: AccountTypeBean,
            onTapAccountTypeList: MutableList<AccountTypeBean>
        ) {
        }
        fun p2vTapAccountType(
            showIslam: Boolean,
            showCurrency: String,
            showLeverage: String
        ) {
        }

        fun p2vTapRegulatory(onTapPlatformList: MutableList<AccountTypeBean>) {}
        fun p2vNext(paramBean: TradeAccountCreateBean, auth: Boolean) {}
        fun p2vCreateSuccess(data: TradeAccountCreateSuccessBean) {
        }
    }

    /**
     * Nothing here has a default, so a model must implement all five requests, whose results by
     * matching names come back through the presenter's m2p callbacks.
     */
    interface IModel : IBaseModel {
        fun p2mGetPersonalInfo()
        fun p2mGetBrokerDetail(brokerId: Long)
        fun p2mCreate(paramBean: TradeAccountCreateBean)
        fun p2mGetBM()
        fun p2mCheckBmAccountUserInfo()
    }
}
