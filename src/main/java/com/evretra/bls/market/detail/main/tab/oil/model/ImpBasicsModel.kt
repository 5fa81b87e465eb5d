/*
 * Fetches the oil basics data through VipApi and turns each callback into exactly one presenter
 * call. Only a reply whose subCode is "1000000" counts as success; any other reply or transport
 * error becomes a failure.
 */
package com.evretra.bls.market.detail.main.tab.oil.model

import android.text.TextUtils
import com.evretra.bls.market.detail.main.tab.oil.interfaces.BasicsMVP
import com.evretra.bls.uilib.entity.OilBasicBean
import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class ImpBasicsModel : BasicsMVP.IModel {


    private val iPresenter: BasicsMVP.IPresenter

    constructor(iPresenter: BasicsMVP.IPresenter) {
        this.iPresenter = iPresenter
    }


    override fun p2mGetBasicsData() {

        VipApi.getOilBasicData(object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {

                // The body is parsed as OilBasicBean JSON only on this code; the parsed bean may
                // be null and is passed on as is.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {

                    iPresenter.m2pGetBasicsSuccess(
                        BLJsonUtils.fromJson(
                            returnModel.bodyMessage,
                            OilBasicBean::class.java
                        )

                    )

                } else {
                    // A reply that arrives but carries another subCode is reported with the flag
                    // set to true, the same flag value a server error gives.
                    iPresenter.m2pGetBasicsFailure(true, returnModel.message)

                }

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // Here the flag comes from the callback, so the view can tell server errors apart
                // from other errors.
                iPresenter.m2pGetBasicsFailure(isServerError, strErrMsg)

            }


        })
    }
}
