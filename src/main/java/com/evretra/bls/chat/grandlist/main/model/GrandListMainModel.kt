/*
 * Requests the important-info accounts for a user ID and reports either the parsed list or a
 * failure to the presenter passed in.
 */
package com.evretra.bls.chat.grandlist.main.model

import com.evretra.bls.chat.grandlist.main.contract.GrandListMainContract
import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class GrandListMainModel(private val presenter: GrandListMainContract.Presenter) : GrandListMainContract.Model {
    override fun p2mGetUserAccountList(userId: String) {
        HttpRequestParam(CurLocales.instance().API.niuUserApi.getAccountImportantInfoList, 2).apply {
            this.addQuery("userId", userId)
            RequestUtil.httpRequest(this, object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    // The body is parsed into a list only after the sub-code check passes.
                    if (returnModel.isSubCodeSuccess()) {
                        val list: MutableList<AccountImportantInfoBean> =
                            BLJsonUtils.fromJsonToList(returnModel!!.bodyMessage, AccountImportantInfoBean::class.java)
                        presenter.m2pGetUserAccountListSuccess(list)
                    } else {
                        // A sub-code failure is always reported as a server error; a null message
                        // becomes the text "null" through toString.
                        presenter.m2pGetUserAccountListFail(true, returnModel?.message.toString())
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    // When there is no error text, the code is sent instead; for example, errCode
                    // 500 with a null message gives "500".
                    presenter.m2pGetUserAccountListFail(isServerError, strErrMsg?:errCode.toString())
                }

            })
        }
    }

}
