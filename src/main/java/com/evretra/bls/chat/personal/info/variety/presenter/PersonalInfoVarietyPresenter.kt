/*
 * Sits between the variety View and PersonalInfoVarietyModel. The model is built with this
 * presenter as its callback target. View requests go in through the v2p methods and on to the
 * model, and model results come back through the m2p methods and are relayed to the view. Each
 * view call goes through getView()?, so a result that arrives when no view is attached is dropped.
 * Only the update request has a loading indicator, and both of its outcomes hide it.
 */
package com.evretra.bls.chat.personal.info.variety.presenter

import com.evretra.bls.chat.personal.about.bean.InterestBean
import com.evretra.bls.chat.personal.info.variety.contract.PersonalInfoVarietyContract
import com.evretra.bls.chat.personal.info.variety.model.PersonalInfoVarietyModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

/**
 * @className       PersonalInfoVarietyPresenter
 * @description     修改交易品种Presenter
 */
class PersonalInfoVarietyPresenter(view: PersonalInfoVarietyContract.View):
    ImpBasePresenter2<PersonalInfoVarietyContract.View>(view), PersonalInfoVarietyContract.Presenter {

    /**
     * M->P 参数声明Model
     */
    private val iModel: PersonalInfoVarietyContract.Model = PersonalInfoVarietyModel(this)

    /**
     * V->P 获取品种分类列表
     */
    override fun v2pGetMarketCategory() {
        iModel.p2mGetMarketCategory()
    }

    /**
     * M->P 获取品种分类数据
     */
    override fun m2pGetMarketCategorySuccess(list: List<InterestBean>) {
        getView()?.p2vGetMarketCategorySuccess(list)
    }

    /**
     * M->P 请求网络数据失败
     * @param isServerError true:the network service exception
     * @param message       异常信息
     */
    override fun m2pGetMarketCategoryFail(isServerError: Boolean, message: String) {
        // The message is shown first, and then the view gets the failure flag so it can choose
        // between an error state and keeping its content.
        getView()?.p2vShowMessage(message)
        getView()?.p2vGetMarketCategoryFail(isServerError)
    }

    /**
     * V->P 请求更新个人信息
     * @param tradingType       交易性质
     * @param userTradingVariety 交易品种
     */
    override fun v2pUpdateInfo(tradingType: String, userTradingVariety: String) {
        // Loading is shown before the request, so that both update outcomes have a matching
        // indicator to hide.
        getView()?.p2vShowLoading()
        iModel.p2mUpdateInfo(tradingType, userTradingVariety)
    }

    /**
     * M->P 更新个人信息成功
     */
    override fun m2pUpdateInfoSuccess() {
        getView()?.p2vHideLoading()
        getView()?.p2vUpdateInfoSuccess()
    }

    /**
     * M->P 更新个人信息失败
     * @param message       异常信息
     */
    override fun m2pUpdateInfoFail(message: String) {
        getView()?.p2vHideLoading()
        // The view gets no separate failure callback for an update, so a failed update shows only
        // this message.
        getView()?.p2vShowMessage(message)
    }
}
