/*
 * Sits between the contract screen and ContractDataModel. View requests go to the model unchanged,
 * and model replies become bean objects or error calls on the view. A reply counts as success only
 * when isSubCodeSuccess accepts it. The body JSON is then parsed with BLJsonUtils into
 * ContractDataBean or ContractDistributionBean.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.datacontract.presenter

import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractDataBean
import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractDistributionBean
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.contract.ContractDataContract
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.model.ContractDataModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ContractDataPresenter(view: ContractDataContract.View) :
    ImpBasePresenter2<ContractDataContract.View?>(view), ContractDataContract.Presenter {

    /**
     * Created along with the presenter and given this instance, so model callbacks can reach it
     * from the first request on.
     */
    val iModel = ContractDataModel(this)

    override fun v2pGetContractPosition(currency: String, state: Int, period: Int) {
        iModel.v2mGetContractPosition(currency, state, period)
    }

    override fun m2pGetContractPositionSuccess(returnModel: ReturnModel?) {
        // A reply that arrives but fails the sub code check is still shown to the view as an
        // error. If getView returns null, the result is dropped.
        if (returnModel.isSubCodeSuccess()) {
                getView()?.p2vGetContractPositionSuccess(
                    BLJsonUtils.fromJson(returnModel?.bodyMessage, ContractDataBean::class.java)
                )
        } else {
            getView()?.p2vGetContractPositionError()
        }
    }

    /**
     * The server flag, code and message are discarded, and the view only learns that the request
     * failed.
     */
    override fun m2pGetContractPositionError(
        isServerError: Boolean,
        errCode: Int?,
        strErrMsg: String?
    ) {
        getView()?.p2vGetContractPositionError()
    }

    override fun v2pGetContractDistribute(currency: String) {
        iModel.v2mGetContractDistribute(currency)
    }

    /**
     * Same rule as the position reply: a failed sub code goes to the error path, and a missing
     * view drops the result.
     */
    override fun m2pGetContractDistributeSuccess(returnModel: ReturnModel?) {
        if (returnModel.isSubCodeSuccess()) {
            getView()?.p2vGetContractDistributeSuccess(
                BLJsonUtils.fromJson(returnModel?.bodyMessage, ContractDistributionBean::class.java)
            )
        } else {
            getView()?.p2vGetContractDistributeError()
        }
    }

    override fun m2pGetContractDistributeError(
        isServerError: Boolean,
        errCode: Int?,
        strErrMsg: String?
    ) {
        getView()?.p2vGetContractDistributeError()
    }
}
