/*
 * Fetches dividend calendar data through MarketApi and reports the results to the presenter it was
 * built with. There are two paths: a page-numbered query whose body parses as a
 * PageByIndexReturnBean, and a direction-based query whose body is a bare list. Both convert their
 * times with transitionTimeZone for mainType. Both treat only one subCode value as success and
 * send any other subCode, or a transport error, to m2pGetNetError.
 */
package com.evretra.bls.news.calendartab.dividend

import android.text.TextUtils
import com.evretra.bls.news.calendartab.base.BaseCalendarTabMvp
import com.evretra.bls.news.calendartab.splitstock.transitionTimeZone
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DividendModel(val presenter: BaseCalendarTabMvp.IPresenter<DividendBean>): IBaseModel, BaseCalendarTabMvp.IModel {
    override fun p2mGetPage(
        mainType: String,
        startTime: Long,
        endTime: Long,
        page: Int,
        filter: List<String>
    ) {
        // Start and end times are converted with transitionTimeZone for mainType before they are
        // sent.
        MarketApi.getCalendarDividendPage(transitionTimeZone(mainType, startTime), transitionTimeZone(mainType, endTime),
            page, filter,
            object : CallBack{
                override fun onSuccess(returnModel: ReturnModel) {
                    if (TextUtils.equals(returnModel.subCode, "1000000")){
                        // Only the pageDatas field of the parsed wrapper reaches the presenter.
                        val datas =  Gson().fromJson<PageByIndexReturnBean<DividendBean>>(returnModel.bodyMessage, object : TypeToken<PageByIndexReturnBean<DividendBean>>() {}.type)
                        presenter.m2pGetPageSuccess(datas.pageDatas)
                    }else{
                        // Any other subCode is reported as a server error with the returned
                        // message.
                        presenter.m2pGetNetError(true, returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    presenter.m2pGetNetError(isServerError, strErrMsg)
                }

                // Nothing runs on completion, since every outcome is handled in onSuccess or
                // onError.
                override fun onCompleted() {}

            }
        )
    }

    override fun p2mGetPageBidirectional(
        mainType: String,
        initTime: Long,
        targetTime: Long,
        startTime: Long,
        endTime: Long,
        queryDirection: Int,
        page: Int,
        curFilter: List<String>
    ) {
        // Target, start and end times are all converted with transitionTimeZone for mainType, and
        // queryDirection is passed on unchanged.
        MarketApi.getCalendarDividendPageV1(transitionTimeZone(mainType, targetTime), transitionTimeZone(mainType, startTime), transitionTimeZone(mainType, endTime), queryDirection,
            curFilter,
            object : CallBack{
                override fun onSuccess(returnModel: ReturnModel) {
                    if (TextUtils.equals(returnModel.subCode, "1000000")){
                        val datas =  Gson().fromJson<List<DividendBean>>(returnModel.bodyMessage, object : TypeToken<List<DividendBean>>() {}.type)
                        // Hands back the same queryDirection with the list, so the presenter gets
                        // the direction that this request used.
                        presenter.m2pGetPageSuccess(queryDirection, datas)
                    }else{
                        presenter.m2pGetNetError(true, returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    presenter.m2pGetNetError(isServerError, strErrMsg)
                }

                override fun onCompleted() {}

            }
        )
    }
}
