/*
 * Posts add and delete requests for a stock through MarketApi and reports each outcome to the
 * presenter. The caller's list index is handed back only on success, so the presenter can update
 * that one row. A response counts as successful only when its subCode is "1000000". Any other
 * subCode, or a transport error, ends in the matching failure callback with a message.
 */
package com.evretra.bls.market.marketsearch.subsearch.interfaces

import android.text.TextUtils
import com.evretra.bls.market.marketsearch.subsearch.presenter.ImpMarketSubSearchPresenter
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack

class ImpMarketSubSearchModel(val iPresenter: ImpMarketSubSearchPresenter) : MarketSubSearchMVP.IModel {
    override fun p2mAddMyStock(stockId: String, dataPlatfrom: String, index: Int) {
        MarketApi.postAddMyStock(stockId, dataPlatfrom, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A response that arrives is still a failure unless subCode is exactly "1000000";
                // in that case the server's message is passed on instead.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    iPresenter.m2pAddMyStockSuccess(index)
                } else {
                    iPresenter.m2pAddMyStockFailure(returnModel.message)
                }
            }

            // Errors join the same failure path, so the presenter gets one failure callback
            // whatever the cause; isServerError and errCode are dropped.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pAddMyStockFailure(strErrMsg)
            }
        })
    }

    /**
     * Mirrors p2mAddMyStock, using the delete endpoint and the delete callbacks, with the same
     * success code.
     */
    override fun p2mDeleteMyStock(stockId: String, dataPlatfrom: String, index: Int) {
        MarketApi.deleteMyStock(stockId, dataPlatfrom, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    iPresenter.m2pDeleteMyStockSuccess(index)
                } else {
                    iPresenter.m2pDeleteMyStockFailure(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pDeleteMyStockFailure(strErrMsg)
            }
        })
    }
}
