/*
 * Fetches the signed-in user's account list and hands it to one of two callbacks. getAccountList
 * reads the fxchat uid from the login model, asks MarketApi for that user's accounts, parses a
 * successful body into AcctListBean for callback, and sends every other outcome to onFail.
 */
package com.evretra.bls.market.marketmocktrading.view

import com.evretra.bls.market.marketmocktrading.bean.AcctListBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class AccountHelper {

    companion object{

        fun getAccountList(callback: (AcctListBean)->Unit, onFail: (code: String?, message: String?) -> Unit){

            val fxChatId = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid

            if (fxChatId != null) {
                MarketApi.getAcctList(LoginUtil.getUiaMode()!!.fxchatModel.fxchatUid.toString(), object :
                        SimpleCallBack() {
                    override fun onSuccess(returnModel: ReturnModel?) {
                        // Success needs both a non-null response and a successful sub-code;
                        // otherwise the sub-code and message go to onFail.
                        if (returnModel != null && returnModel.isSubCodeSuccess) {
                            val data = BLJsonUtils.fromJson(
                                    returnModel.bodyMessage,
                                    AcctListBean::class.java
                            )
                            callback(data!!)
                        } else {
                            onFail(returnModel?.subCode, returnModel?.message)
                        }
                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                        onFail(errCode.toString(), strErrMsg)
                    }
                })
            } else {
                // Without a uid no request is made, and onFail gets null for both code and
                // message.
                onFail(null, null)
            }

        }

    }

}
