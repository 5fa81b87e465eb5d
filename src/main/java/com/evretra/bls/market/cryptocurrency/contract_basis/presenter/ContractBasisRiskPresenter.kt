/*
 * Links the contract basis risk view to its model. View requests go straight to the model. The
 * model's results come back here, where they are checked, parsed into ContractBasisRiskBean and
 * handed to the view. A reply counts as a success only when isSubCodeSuccess holds; otherwise the
 * view gets its error callback. The history reply also sets exchange from the first listed
 * exchange while exchange is still blank.
 */
package com.evretra.bls.market.cryptocurrency.contract_basis.presenter

import com.evretra.bls.market.cryptocurrency.contract_basis.bean.ContractBasisRiskBean
import com.evretra.bls.market.cryptocurrency.contract_basis.contract.ContractBasisRiskContract
import com.evretra.bls.market.cryptocurrency.contract_basis.model.ContractBasisRiskModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ContractBasisRiskPresenter(view: ContractBasisRiskContract.View) : ImpBasePresenter2<ContractBasisRiskContract.View>(view as IBaseView), ContractBasisRiskContract.Presenter {
    private var iModel = ContractBasisRiskModel(this)

    /**
     * currency is never read or written in this class, and the v2p parameters of the same names
     * shadow both fields.
     */
    var currency: String = ""
    var exchange: String = ""

    /**
     * v2p - UI向P层请求 - 合约基差风险历史.
     */
    override fun v2pGetContractBasisRisk(contractType: String, currency: String, exchange: String, period: Int, standard: String) {
        iModel.p2mGetContractBasisRisk(contractType, currency, exchange, period, standard)
    }

    /**
     * v2p - UI向P层请求 - 合约基差风险历史实时图.
     */
    override fun v2pGetContractBasisRiskRealTime(currency: String, exchange: String, standard: String) {
        iModel.p2mGetContractBasisRiskRealTime(currency, exchange, standard)
    }

    /**
     * m2p - 已获取到 - 合约基差风险历史.
     */
    override fun m2pGetContractBasisRiskSuccess(returnModel: ReturnModel?) {
        if (returnModel.isSubCodeSuccess()) {
            val bean: ContractBasisRiskBean? = BLJsonUtils.fromJson(returnModel?.bodyMessage, ContractBasisRiskBean::class.java)
            bean?.exchanges?.apply {
                // Here exchange is the property, because this method has no parameter of that
                // name. Once it is non-blank it is never replaced. For example, a blank exchange
                // and exchanges [A, B] set it to A's type, and a later reply listing [B] leaves it
                // at A.
                if (this.isNotEmpty() && exchange.isBlank()) {
                    exchange = this.first().type
                }
            }
            // The view receives the bean even when parsing yields null.
            getView()?.p2vGetContractBasisRiskSuccess(bean)
        } else {
            getView()?.p2vGetContractBasisRiskError()
        }
    }

    /**
     * m2p - 失败 - 合约基差风险历史.
     */
    override fun m2pGetContractBasisRiskError(isServerError: Boolean, errCode: Int?, strErrMsg: String?) {
        // Error details are dropped, so the view only learns that the history request failed.
        getView()?.p2vGetContractBasisRiskError()
    }

    /**
     * m2p - 已获取到 - 合约基差风险历史实时图.
     */
    override fun m2pGetContractBasisRiskRealTimeSuccess(returnModel: ReturnModel?) {
        if (returnModel.isSubCodeSuccess()) {
            val bean: ContractBasisRiskBean? = BLJsonUtils.fromJson(returnModel?.bodyMessage, ContractBasisRiskBean::class.java)
            getView()?.p2vGetContractBasisRiskRealTimeSuccess(bean)
        } else {
            // This is the only path to p2vGetContractBasisRiskRealTimeError.
            getView()?.p2vGetContractBasisRiskRealTimeError()
        }
    }

    /**
     * m2p - 失败 - 合约基差风险历史实时图.
     */
    override fun m2pGetContractBasisRiskRealTimeError(isServerError: Boolean, errCode: Int?, strErrMsg: String?) {
    }
}
