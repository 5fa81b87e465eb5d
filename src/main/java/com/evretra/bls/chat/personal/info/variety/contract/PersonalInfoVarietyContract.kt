package com.evretra.bls.chat.personal.info.variety.contract

import com.evretra.bls.chat.personal.about.bean.InterestBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

/**
 * @className       PersonalInfoVarietyContract
 * @description     修改交易品种契约类
 */
interface PersonalInfoVarietyContract {

    /**
     * The presenter drives these callbacks. The failure callback carries only the server-error
     * flag because the presenter shows the message through p2vShowMessage just before it.
     */
    interface View: IBaseView {
        /**
         * 品种分类列表请求成功刷新
         */
        fun p2vGetMarketCategorySuccess(list: List<InterestBean>)

        /**
         * 品种分类列表请求失败
         */
        fun p2vGetMarketCategoryFail(isServerError: Boolean)

        /**
         * 更新交易品种成功
         */
        fun p2vUpdateInfoSuccess()
    }

    /**
     * Both requests are asynchronous. Results come back through the presenter's m2p methods, not
     * as return values.
     */
    interface Model: IBaseModel {
        /**
         * P->M 获取品种分类列表
         */
        fun p2mGetMarketCategory()

        /**
         * P->M 请求更新个人信息
         * @param tradingType       交易性质
         * @param userTradingVariety 交易品种
         */
        fun p2mUpdateInfo(tradingType: String, userTradingVariety: String)
    }

    /**
     * The view calls the v2p methods. The model's request callbacks call the m2p methods.
     */
    interface Presenter: IBasePresenter {
        /**
         * V->P 获取品种分类列表
         */
        fun v2pGetMarketCategory()

        /**
         * M->P 获取品种分类数据
         */
        fun m2pGetMarketCategorySuccess(list: List<InterestBean>)

        /**
         * M->P 请求网络数据失败
         * @param isServerError true:the network service exception
         * @param message       异常信息
         */
        fun m2pGetMarketCategoryFail(isServerError: Boolean, message: String)

        /**
         * V->P 请求更新个人信息
         * @param tradingType       交易性质
         * @param userTradingVariety 交易品种
         */
        fun v2pUpdateInfo(tradingType: String, userTradingVariety: String)

        /**
         * M->P 更新个人信息成功
         */
        fun m2pUpdateInfoSuccess()

        /**
         * M->P 更新个人信息失败
         * @param message       异常信息
         */
        fun m2pUpdateInfoFail(message: String)
    }
}
