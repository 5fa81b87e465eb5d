/*
 * Fetches a strategy's detail through VipApi.getStrategyHome and reports the outcome to the
 * presenter that owns this model.
 */
package com.evretra.bls.vip.ai.strategy

import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class StrategyDetailModel(private val presenter: StrategyDetailPresenter) : StrategyDetailMVPContract.IModel {
    override fun getStrategyDetail(strategyId: String) {
        VipApi.getStrategyHome(strategyId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // Only sub code 1000000 counts as success; any other code, or a null returnModel,
                // is reported as a non-server failure with the returned message.
                if (returnModel?.subCode == "1000000") {
                    val bean = returnModel.bodyMessage
                    // A success with no body is still a success and passes null on to the view.
                    if (bean == null)
                        presenter.getStrategySuccess(null)
                    else {
                        val bean1 =
                            bean.let {
                                BLJsonUtils.fromJson(it, StrategyDetailBean::class.java)
                            }
                        presenter.getStrategySuccess(bean1)
                    }
                } else presenter.getStrategyFail(false, returnModel?.message)
            }

            // Transport errors keep their isServerError flag; errCode is not passed on.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getStrategyFail(isServerError, strErrMsg)
            }
        })
    }



}
