/*
 * Declares the view, presenter and model roles for loading contract basis risk data, in two kinds
 * of request: a history keyed by contract type and period, and a real-time series. Calls run from
 * view to presenter (v2p), presenter to model (p2m), model back to presenter (m2p), and presenter
 * to view (p2v).
 */
package com.evretra.bls.market.cryptocurrency.contract_basis.contract

import com.evretra.bls.market.cryptocurrency.contract_basis.bean.ContractBasisRiskBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.net.ReturnModel

interface ContractBasisRiskContract {

    interface View: IBaseView {
        fun p2vGetContractBasisRiskSuccess(data: ContractBasisRiskBean?)
        fun p2vGetContractBasisRiskError()
        fun p2vGetContractBasisRiskRealTimeSuccess(data: ContractBasisRiskBean?)
        fun p2vGetContractBasisRiskRealTimeError()
    }

    interface Presenter {
        //v2p
        fun v2pGetContractBasisRisk(contractType: String, currency: String, exchange: String, period: Int, standard: String)
        /**
         * The real-time request takes no contract type or period.
         */
        fun v2pGetContractBasisRiskRealTime(currency: String, exchange: String, standard: String)
        //m2p
        fun m2pGetContractBasisRiskSuccess(returnModel: ReturnModel?)
        /**
         * errCode is nullable here, although the model's callback always supplies an Int.
         */
        fun m2pGetContractBasisRiskError(isServerError: Boolean, errCode: Int?, strErrMsg: String?)
        fun m2pGetContractBasisRiskRealTimeSuccess(returnModel: ReturnModel?)
        fun m2pGetContractBasisRiskRealTimeError(isServerError: Boolean, errCode: Int?, strErrMsg: String?)
    }

    interface Model: IBaseModel {
        //p2m
        fun p2mGetContractBasisRisk(contractType: String, currency: String, exchange: String, period: Int, standard: String)
        fun p2mGetContractBasisRiskRealTime(currency: String, exchange: String, standard: String)
    }
}
