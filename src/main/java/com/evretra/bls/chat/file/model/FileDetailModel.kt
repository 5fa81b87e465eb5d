/*
 * Sends the delete-collection request for the file detail screen and reports the outcome to the
 * presenter it was built with. Success passes back the same id, and failure passes a message.
 */
package com.evretra.bls.chat.file.model

import com.evretra.bls.chat.file.contract.FileDetailContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

class FileDetailModel(private val iPresenter: FileDetailContract.Presenter) : FileDetailContract.Model  {
    override fun p2mDeleteCollection(id: Long) {
        val param =
            HttpRequestParam(CurLocales.instance().API.fxChatApi.delCollection, 4)
        val fxchatUid =
            LoginUtil.getCurUser().uiaModel?.fxchatModel?.fxchatUid
        // The user id and the item id are sent as query values in string form.
        param.addQuery("userId",fxchatUid.toString())
        param.addQuery("id",id.toString())
        RequestUtil.httpRequest(param,object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel?) {
                // Any response this check rejects goes to the fail path, and a null model produces
                // the message "null".
                if (returnModel.isSubCodeSuccess()) {
                    iPresenter.m2pDeleteCollectionSuccess(id)
                }else{
                    iPresenter.m2pDeleteCollectionFail(returnModel?.message.toString())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When there is no message, the error code becomes the text, so errCode 500 gives
                // "500".
                iPresenter.m2pDeleteCollectionFail(strErrMsg?:errCode.toString())
            }

        })
    }
}
