/*
 * Sends the authorization request string through MineApi.authorize and maps each error or success
 * callback to one presenter call. A network or server error, a null subCode or any subCode other
 * than the success value all become failure; only the success value leads to parsing the body into
 * a token bean.
 */
package com.evretra.bls.mine.login.forthirdparty.model

import com.evretra.bls.mine.login.forthirdparty.bean.ClientAuthorizeBean
import com.evretra.bls.mine.login.forthirdparty.contract.ForThirdPartyAuthConfirmContract
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpForThirdPartyAuthConfirmModel(private val iPresenter:ForThirdPartyAuthConfirmContract.Presenter):ForThirdPartyAuthConfirmContract.Model {
    override fun p2mAuth(param: String) {
        MineApi.authorize(param,object : CallBack {
            // Completion needs no action because both outcomes are already reported from onError
            // and onSuccess.
            override fun onCompleted() {

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pAuthFail()
            }

            override fun onSuccess(returnModel: ReturnModel) {
                if(returnModel.subCode==null) {
                    iPresenter.m2pAuthFail()
                    return
                }
                // The response is treated as success only when subCode is exactly "1000000". Any
                // other value, including an empty string, goes to the failure path.
                if (returnModel.subCode == "1000000") {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, ClientAuthorizeBean::class.java)
                    iPresenter.m2pAuthSuccess(bean!!)
                } else {
                    iPresenter.m2pAuthFail()
                }
            }

        } )
    }
}
