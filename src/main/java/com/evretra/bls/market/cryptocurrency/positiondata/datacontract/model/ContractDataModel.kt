/*
 * Builds query requests for the contract position and distribution endpoints, taking the paths
 * from CurLocales, and relays every outcome straight back to the presenter that created it. No
 * state is kept between calls. Parsing the reply and deciding what the view sees is left to the
 * presenter's m2p methods.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.datacontract.model

import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.contract.ContractDataContract
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.presenter.ContractDataPresenter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * Holds the concrete ContractDataPresenter rather than the contract interface, so each callback
 * lands on that presenter's m2p methods.
 */
class ContractDataModel constructor(
    private val iPresenter: ContractDataPresenter
) : ContractDataContract.Model {
    override fun v2mGetContractPosition(currency: String, state: Int, period: Int) {
        val param = HttpRequestParam(
            CurLocales.instance().API.Market.getContractPosition,
            2
        )
        param.addQuery("currency", currency)
        // Numeric filters are turned into strings before they are added as query values.
        param.addQuery("state", state.toString())
        param.addQuery("period", period.toString())
        // The page size is fixed at 500 rows, and no later pages are requested.
        param.addQuery("pageSize", "500")
        // Both callbacks pass the raw ReturnModel or error fields through unchanged; nothing is
        // returned to the caller.
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                iPresenter.m2pGetContractPositionSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetContractPositionError(isServerError, errCode, strErrMsg)
            }
        })
    }

    override fun v2mGetContractDistribute(currency: String) {
        val param = HttpRequestParam(
            CurLocales.instance().API.Market.getContractDistribute,
            2
        )
        param.addQuery("currency", currency)
        // Uses the same relay as the position request, but filters only by currency.
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                iPresenter.m2pGetContractDistributeSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetContractDistributeError(isServerError, errCode, strErrMsg)
            }
        })
    }

}
