package com.evretra.bls.vip.ai.detail

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.vip.AiSignalDetailBean
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean
import com.evretra.bls.vip.ai.common.bean.RecommendBestAccountBean
import com.evretra.bls.vip.ai.common.bean.SubscribedBean

/**
 * Presenter for the signal detail screen. It owns a model created with itself as the callback
 * target, forwards requests to that model, and hands results to the view only when getView() is
 * non-null, dropping status and error details along the way.
 */
class AiSignalDetailPresenter(view: AiSignalDetailContract.IView) : ImpBasePresenter2<AiSignalDetailContract.IView>(
    view
), AiSignalDetailContract.IPresenter {
    /**
     * Because this is a public var, another IModel implementation can replace it; results reach
     * the view only if that model calls back into this presenter.
     */
    var model: AiSignalDetailContract.IModel = AiSignalDetailModel(this)

    override fun getDetail(isInit: Boolean, signalId: String) {
        model.getDetail(signalId)
    }

    override fun getDetailResult(statusBean: HttpStatusBean, data: AiSignalDetailBean?) {
        getView()?.getDetailResult(statusBean, data)
    }

    override fun getRecommend() {
        // Loads only the recommended-account list, asking for three entries.
        model.getRecommendAccount(3)
    }

    override fun getRecommendStrategyResult(statusBean: HttpStatusBean, data: List<SubscribedBean>) {
        getView()?.getRecommendStrategyResult(data)
    }

    override fun getRecommendAccountResult(
        success: Boolean, err: String?, data: List<RecommendBestAccountBean>
    ) {
        getView()?.getRecommendAccountResult(data)
    }
}
