/*
 * Sends a batch-delete request for collection entries and reports the outcome to its presenter.
 * The current user's id and the comma-joined ids go into the query string of the
 * batchDelCollection endpoint. The callback routes a successful sub code to
 * m2pBatchDeleteCollectionSuccess with the original ids, and routes everything else to
 * m2pBatchDeleteCollectionFail.
 */
package com.evretra.bls.chat.collect.choice.model

import com.evretra.bls.chat.collect.choice.contract.CollectChoiceContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

class CollectChoiceModel(private val iPresenter: CollectChoiceContract.Presenter) : CollectChoiceContract.Model
{
    override fun p2mBatchDeleteCollection(ids: List<Long>)
    {
        // If any link in this chain is null, toString on null yields the text "null", and that
        // text is what gets sent as userId.
        val userId = LoginUtil.getCurUser().uiaModel?.fxchatModel?.fxchatUid.toString()

        RequestUtil.httpRequest(
            HttpRequestParam(
                CurLocales.instance().API.fxChatApi.batchDelCollection + "?userId=$userId&ids=${ids.joinToString(",")}",
                4
            ),
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    if (returnModel.isSubCodeSuccess()) {
                        iPresenter.m2pBatchDeleteCollectionSuccess(ids)
                        return
                    }
                    // A null returnModel also gives the message text "null".
                    iPresenter.m2pBatchDeleteCollectionFail(returnModel?.message.toString())
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    // Falls back to the numeric error code as text when no message is given, so
                    // 500 becomes "500".
                    iPresenter.m2pBatchDeleteCollectionFail(strErrMsg ?: errCode.toString())
                }

            }
        )
    }
}
