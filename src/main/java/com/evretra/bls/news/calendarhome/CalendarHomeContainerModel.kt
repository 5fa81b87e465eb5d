/*
 * Requests calendar category data through MarketApi and reports back to the presenter. A response
 * whose subCode matches is parsed into a CalendarFilterBean and passed to m2pGetFilterInfoSuccess;
 * every other outcome ends in m2pGetFilterError.
 */
package com.evretra.bls.news.calendarhome

import android.text.TextUtils
import com.evretra.bls.news.calendarhome.entity.CalendarFilterBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel

class CalendarHomeContainerModel(val presenter: CalendarHomeContainerMVP.IPresenter) :CalendarHomeContainerMVP.IModel {

    override fun p2mGetCalendarCategory(defaultMainType: String?) {
        MarketApi.getCalendarCategory(defaultMainType,object :CallBack{
            override fun onSuccess(returnModel: ReturnModel) {
                // Any other subCode is reported as a server error, carrying the response message.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = com.galvenia.common.json.BLJsonUtils.fromJson(returnModel.bodyMessage, CalendarFilterBean::class.java)
                    presenter.m2pGetFilterInfoSuccess(bean);
                } else presenter.m2pGetFilterError(true, returnModel.message)
            }

            // Transport failures pass their own server-error flag and message through unchanged.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetFilterError(isServerError, strErrMsg)
            }

            override fun onCompleted() {
            }

        })
    }
}
