package com.evretra.bls.news.calendartab.eventeffect

import android.text.TextUtils

import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReqBean
import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReturnBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class NewsEventEffectChartModel(val presenter: NewsEventEffectChartMvp.IPresenter) : NewsEventEffectChartMvp.IModel {
    /**
     * The latest request; a reply to an earlier one (symbol or period changed meanwhile) is dropped.
     */
    private var lastBean: MarketKlineByBothWayReqBean? = null

    override fun p2mGetData(bean: MarketKlineByBothWayReqBean, eventTime: Long) {
        lastBean = bean
        MarketApi.postKlineByBothway(BLJsonUtils.toJson(bean), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (bean !== lastBean) return
                // Only subCode "1000000" counts as success. Any other code goes to the failure
                // path with the server message.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val model = BLJsonUtils.fromJson(returnModel.bodyMessage, MarketKlineByBothWayReturnBean::class.java)
                    // eventTime is passed back unchanged; it is the event's time, the same for
                    // every symbol and period of that event.
                    presenter.m2pGetKlineSuccess(eventTime, model)
                } else {
                    presenter.m2pGetKlineFailure(returnModel.message)
                }
            }

            // Transport and server errors share the same failure path as a bad subCode.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (bean !== lastBean) return
                presenter.m2pGetKlineFailure(strErrMsg)
            }
        })
    }
}
