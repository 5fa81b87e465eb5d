/*
 * Fetches stock split detail through MarketApi and reports the outcome to the presenter given in
 * the constructor. Each callback checks presenter.isAttach() first, so a reply that arrives after
 * detach is dropped. A successful reply has its body parsed into CalendarStockDetail and passed to
 * the success callback. Both a rejected reply and a transport error go to the same failure
 * callback.
 */
package com.evretra.bls.news.calendarstock.model

import com.evretra.bls.news.calendarstock.stockinterfaces.ICalendarStockModel
import com.evretra.bls.news.calendarstock.stockinterfaces.ICalendarStockPresenter
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

/**
 *  拆股详情Model实现
 */
class ImpCalendarStockModel(private val presenter: ICalendarStockPresenter) : ICalendarStockModel {
    override fun p2mGetSplitSharesDetail(id: String, mainType: String) {
        MarketApi.getSplitSharesDetail(id,mainType, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()) {
                    returnModel.run {
                        if (isSuccess) {
                            val detail = BLJsonUtils.fromJson(bodyMessage,
                                CalendarStockDetail::class.java)
                            // The non-null assertion means a null parse result throws
                            // NullPointerException here instead of reaching the presenter.
                            presenter.m2pGetSplitSharesDetailSuccess(detail!!)
                        } else {
                            // A reply with isSuccess false is reported with the server-error flag
                            // set to true, along with the reply's message.
                            presenter.m2pSplitSharesDetailFail(true, message)
                        }
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach())
                    // The error flag and message from the callback are passed on unchanged.
                    presenter.m2pSplitSharesDetailFail(isServerError,strErrMsg)
            }

            override fun onCompleted() {
            }

        })
    }
}
