/*
 * Declares the MVP roles for the contract data screen and how calls move between them. The view
 * asks the presenter (v2p), the presenter forwards to the model (v2m), the model reports back to
 * the presenter (m2p), and the presenter pushes parsed beans or error signals to the view (p2v).
 * Each of the two requests has its own success and error method at every hop.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.datacontract.contract

import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractDataBean
import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractDistributionBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.net.ReturnModel

interface ContractDataContract {
    interface View: IBaseView {
        fun p2vGetContractPositionSuccess(res: ContractDataBean)
        /**
         * View error callbacks take no arguments, so server flags, codes and messages never reach
         * the view.
         */
        fun p2vGetContractPositionError()
        fun p2vGetContractDistributeSuccess(res: ContractDistributionBean)
        fun p2vGetContractDistributeError()
    }
    interface Model: IBaseModel {
        fun v2mGetContractPosition(currency: String, state: Int, period: Int)
        fun v2mGetContractDistribute(currency: String)
    }
    interface Presenter  {
        fun v2pGetContractPosition(currency: String, state: Int, period: Int)
        fun m2pGetContractPositionSuccess(returnModel: ReturnModel?)
        fun m2pGetContractPositionError(isServerError: Boolean, errCode: Int?, strErrMsg: String?)
        fun v2pGetContractDistribute(currency: String)
        fun m2pGetContractDistributeSuccess(returnModel: ReturnModel?)
        fun m2pGetContractDistributeError(isServerError: Boolean, errCode: Int?, strErrMsg: String?)
    }
}
