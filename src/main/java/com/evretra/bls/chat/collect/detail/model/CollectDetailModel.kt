/*
 * Deletes one collected item over HTTP and reports the result to its presenter. The request URL
 * carries the current user's chat uid and the item id as query parameters. A response whose sub
 * code counts as success calls m2pDeleteCollectionSuccess with the same id, while any other
 * response or a transport error calls m2pDeleteCollectionFail with a message.
 */
package com.evretra.bls.chat.collect.detail.model

import com.evretra.bls.chat.collect.detail.contract.CollectDetailContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

class CollectDetailModel(private val iPresenter: CollectDetailContract.Presenter) :
    CollectDetailContract.Model {

    override fun p2mDeleteCollection(id: Long) {
        // If any link in this chain is null, toString yields the text "null", and that text is
        // sent as userId.
        val userId = LoginUtil.getCurUser().uiaModel?.fxchatModel?.fxchatUid.toString()
        val params =
            HttpRequestParam(
                "${CurLocales.instance().API.fxChatApi.delCollection}?userId=$userId&id=${id}",
                4,
            )
        RequestUtil.httpRequest(
            params,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    run {
                        if (returnModel.isSubCodeSuccess()) {
                            iPresenter.m2pDeleteCollectionSuccess(id)
                        } else {
                            // A null returnModel or message turns into the text "null" here.
                            iPresenter.m2pDeleteCollectionFail(returnModel?.message.toString())
                        }
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    // With no error text the numeric code is used instead; for example, errCode
                    // 500 becomes "500".
                    iPresenter.m2pDeleteCollectionFail(strErrMsg ?: errCode.toString())
                }
            }
        )
    }
}
