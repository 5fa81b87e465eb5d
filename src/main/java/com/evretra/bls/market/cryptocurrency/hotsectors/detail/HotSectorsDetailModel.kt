/*
 * Requests one sector's detail and coin list and hands the parsed result or the failure back to
 * the presenter. Only the presenter calls it, with the plate id and optional sort values, and
 * answers come back through getCryptoBySectorResult or getCryptoBySectorError.
 */
package com.evretra.bls.market.cryptocurrency.hotsectors.detail

import android.text.TextUtils
import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.market.cryptocurrency.hotsectors.detail.HotSectorsDetailContract.IModel
import com.evretra.bls.market.cryptocurrency.hotsectors.detail.HotSectorsDetailContract.IPresenter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class HotSectorsDetailModel(private val presenter: IPresenter): IModel {

    override fun getCryptoBySector(plateId: Int, sortBy: Int?, sortOrder: Int?) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getCryptoPlateDetail, 2)
        param.addQuery("plateId", plateId.toString())
        // Null sort values leave their query parameters out, so the server applies its own default
        // order.
        sortBy?.let { param.addQuery("sortBy", sortBy.toString()) }
        sortOrder?.let { param.addQuery("sortOrder", sortOrder.toString()) }
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Any other subCode, even on a transport success, is reported as a non-server
                // error.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val hotSectorBean = BLJsonUtils.fromJson(returnModel.bodyMessage, HotSectorBean::class.java)
                    // When the body lacks a plateId, the requested id is filled in so later
                    // handlers still know the sector.
                    if (hotSectorBean.plateId == null) {
                        hotSectorBean.plateId = plateId
                    }
                    presenter.getCryptoBySectorResult(hotSectorBean)
                } else {
                    presenter.getCryptoBySectorError(false)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getCryptoBySectorError(isServerError)
            }
        })
    }

}
