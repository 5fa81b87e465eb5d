/*
 * Declares the contract for a paged ranking-list screen, split into view, model and presenter
 * roles. The presenter calls `p2v` methods on the view and `p2m` methods on the model. The model's
 * results come back through the presenter's `m2p` methods, and the view's actions arrive through
 * its `v2p` methods. Model requests return nothing directly, so every result or error reaches the
 * screen only through an `m2p` callback.
 */
package com.evretra.bls.vip.niu.list.presenter

import com.evretra.bls.uilib.ad.bean.AdInfo
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.niu.bean.NiuSettingInfoBean
import com.evretra.bls.uilib.niu.bean.NiuUserRealAccountInfoBean
import com.evretra.bls.vip.niu.list.model.NiuRankAccountBean
import com.evretra.bls.vip.niu.list.model.NiuRankAccountStatisticsBean
import com.evretra.bls.vip.niu.list.model.NiuRankListBodyMessageBean
import com.evretra.bls.vip.niu.list.model.NiuRankListParamBean

interface NiuRankListMVP {
    interface IView : IBaseView {
        fun p2vShowStateLoading()
        fun p2vShowData(dataList: List<NiuRankAccountBean>)
        /**
         * In the presenter, `enableMore` is false when the returned page has fewer than 20 items.
         */
        fun p2vShowDataMore(dataList: List<NiuRankAccountBean>, enableMore: Boolean)
        /**
         * The presenter passes the model's own `isServerError` flag through unchanged.
         */
        fun p2vShowError(isServerError: Boolean)
        fun p2vShowAccountStatistics(data: NiuRankAccountStatisticsBean)
        fun p2vShowMenu(isVisible: Boolean)
        /**
         * Receives the ads for one fixed id, either on each ad-flow emission or merged into the
         * first page.
         */
        fun p2vRefreshAd(filterNiuAd: List<AdInfo>)
        fun p2vShowAddAccount(isVisible:Boolean)
    }

    interface IModel : IBaseModel {
        /**
         * The presenter sets `param.pageIndex` before every call, so the model receives the page
         * to load inside `param`.
         */
        fun p2mGetData(param: NiuRankListParamBean)
        fun p2mGetAccountStatistics()
        fun p2mGetUserSettingInfo()
        fun p2mGetUserRealAccountInfo()
    }

    interface IPresenter : IBasePresenter {

        fun  v2pInitData()
        fun  v2pRefreshData()
        fun  v2pGetData()
        fun v2pGetDataMore()
        fun  v2pSetParamsStr(paramsStr:String)
        /**
         * The presenter trusts `data.pageIndex` over its own counter and treats null `items` as an
         * empty page.
         */
        fun  m2pGetDataSuccess(data: NiuRankListBodyMessageBean)
        fun  m2pGetDataError(isServerError: Boolean)
        fun  m2pGetAccountStatisticsSuccess(data: NiuRankAccountStatisticsBean)
        fun  v2pGetUserRealAccountInfo()
        fun  m2pGetUserSettingInfoSuccess(data: NiuSettingInfoBean)
        fun  m2pGetUserRealAccountInfoSuccess(data: NiuUserRealAccountInfoBean)
        fun  m2pGetUserSettingInfoError()
        fun  m2pGetUserRealAccountInfoError()
    }
}
