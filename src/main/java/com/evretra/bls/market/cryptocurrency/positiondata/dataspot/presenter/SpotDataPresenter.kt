/*
 * Holds the query settings for spot data and passes them to its model on each request. It then
 * turns the model's raw reply into a parsed bean or an error for the view.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.dataspot.presenter

import com.evretra.bls.market.cryptocurrency.positiondata.bean.SpotDataBean
import com.evretra.bls.market.cryptocurrency.positiondata.dataspot.contract.SpotDataContract
import com.evretra.bls.market.cryptocurrency.positiondata.dataspot.model.SpotDataModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

open class SpotDataPresenter(view: SpotDataContract.View) :
    ImpBasePresenter2<SpotDataContract.View>(view), SpotDataContract.Presenter {
    val iModel = SpotDataModel(this)
    var currency: String = ""  //币种
    var exchange: String = ""
    /**
     * Sent as the period query parameter; it is 5 until the caller changes it.
     */
    var time: Int = 5   //周期
    override fun v2pGetSpotData(type: Int) {
        iModel.p2vGetSpotData(currency, time, type, exchange)
    }

    override fun m2pGetSpotDataSuccess(returnModel: ReturnModel?, type: Int) {
        // A reply that arrives but fails the sub-code check ends in the same view error call as a
        // network failure.
        if (returnModel.isSubCodeSuccess()) {
            val resData =
                BLJsonUtils.fromJson(returnModel?.bodyMessage, SpotDataBean::class.java)
            // If getView() returns null, the parsed result is dropped.
            getView()?.p2vGetSpotDataSuccess(resData,type)
        } else {
            getView()?.p2vGetSpotDataError(type)
        }


    }

    override fun m2pGetSpotDataError(
        isServerError: Boolean,
        errCode: Int,
        strErrMsg: String,
        type: Int
    ) {
        // The error details are discarded; only type reaches the view.
        getView()?.p2vGetSpotDataError(type)
    }

}
