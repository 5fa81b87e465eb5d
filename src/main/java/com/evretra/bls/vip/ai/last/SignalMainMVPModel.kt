/*
 * Fetches signal statistics over HTTP and reports the outcome to the presenter, parsing the body
 * into a StatisticsBean on success. Each request ends in exactly one presenter callback: success,
 * or failure with the error flag and message.
 */
package com.evretra.bls.vip.ai.last

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class SignalMainMVPModel(val presenter: SignalMainMVPContract.IPresenter) :
    SignalMainMVPContract.IModel {

    override fun getStatisticsData() {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getSignalStatistics, 2)
        RequestUtil.httpRequest(
            httpRequestParam, object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    // Only subCode "1000000" counts as success; any other subCode reports failure
                    // with no message and isServerError false, even though the HTTP call itself
                    // succeeded.
                    if (returnModel.subCode == "1000000") {
                        val json = returnModel.bodyMessage

                        val info: StatisticsBean = BLJsonUtils.fromJson(json, StatisticsBean::class.java)
                        presenter.getStatisticsSuccess(info)
                    } else {
                        presenter.getStatisticsFail(false, null)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    // Transport and server errors pass their flag and message on; errCode is not
                    // forwarded.
                    presenter.getStatisticsFail(isServerError, strErrMsg)
                }
            })
    }

}
