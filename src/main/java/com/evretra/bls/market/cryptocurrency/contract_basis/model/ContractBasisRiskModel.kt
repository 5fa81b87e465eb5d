/*
 * Sends the two HTTP requests for contract basis risk and passes each raw result or error back to
 * the owning presenter, which does all checking and parsing. Each method builds an
 * HttpRequestParam for an endpoint taken from the current locale's API table. It adds its
 * arguments as query parameters and hands the request to RequestUtil with a SimpleCallBack. The
 * model keeps no state of its own beyond the presenter reference, so one presenter receives the
 * replies to every request.
 */
package com.evretra.bls.market.cryptocurrency.contract_basis.model

import com.evretra.bls.market.cryptocurrency.contract_basis.contract.ContractBasisRiskContract
import com.evretra.bls.market.cryptocurrency.contract_basis.presenter.ContractBasisRiskPresenter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

class ContractBasisRiskModel(private val iPresenter: ContractBasisRiskPresenter) : ContractBasisRiskContract.Model {
    /**
     * 网络请求 - 合约基差风险历史.
     */
    override fun p2mGetContractBasisRisk(contractType: String, currency: String, exchange: String, period: Int, standard: String) {
        HttpRequestParam(CurLocales.instance().API.Market.getContractBasisRisk, 2)
                .apply {
                    addQuery("contractType", contractType)
                    addQuery("currency", currency)
                    addQuery("exchange", exchange)
                    // period is sent as its decimal string, so 7 becomes "7".
                    addQuery("period", period.toString())
                    addQuery("standard", standard)
                    // Page size is fixed at 100 for every history request, and callers cannot
                    // change it.
                    addQuery("pageSize", "100")
                }.also {
                    RequestUtil.httpRequest(
                            it,
                            object : SimpleCallBack() {
                                override fun onSuccess(returnModel: ReturnModel?) {
                                    // Success only forwards the ReturnModel; the presenter checks
                                    // its sub code and parses the body.
                                    iPresenter.m2pGetContractBasisRiskSuccess(returnModel)
                                }

                                // errCode arrives as a non-null Int and widens to the presenter's
                                // Int? parameter.
                                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                                    iPresenter.m2pGetContractBasisRiskError(isServerError, errCode, strErrMsg)
                                }
                            })
                }
    }

    /**
     * 网络请求 - 合约基差风险历史实时图.
     */
    override fun p2mGetContractBasisRiskRealTime(currency: String, exchange: String, standard: String) {
        HttpRequestParam(CurLocales.instance().API.Market.getContractBasisRiskRealTime, 2)
                .apply {
                    // Only these three queries are sent; there is no contract type, period or page
                    // size.
                    addQuery("currency", currency)
                    addQuery("exchange", exchange)
                    addQuery("standard", standard)
                }.also {
                    RequestUtil.httpRequest(it, object : SimpleCallBack() {
                        override fun onSuccess(returnModel: ReturnModel?) {
                            iPresenter.m2pGetContractBasisRiskRealTimeSuccess(returnModel)
                        }

                        override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                            iPresenter.m2pGetContractBasisRiskRealTimeError(isServerError,  errCode, strErrMsg)
                        }
                    })
                }
    }
}
