/*
 * Fetches one page of expert ask-reply items through CommonApi and reports the outcome to the
 * presenter. A successful response body is parsed with Gson into an ApiPageBean. The more flag
 * then routes its items to either the first-page or the load-more success callback.
 */
package com.evretra.bls.market.qa.reply

import com.evretra.bls.market.qa.bean.ExpertAskReplyPageBean
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ExpertReplyModel(private val presenter: ExpertReplyContract.IPresenter): ExpertReplyContract.IModel{
    override fun getAskReplyPageByUid(time: Long?, more: Boolean) {
        CommonApi.getAskReplyPageByUid(time, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                var data: ApiPageBean<ExpertAskReplyPageBean>? = null;
                if (returnModel != null && returnModel.isSuccess){
                    try {
                        // A parse failure is only logged. data stays null, so the success callback
                        // still runs, with an empty list, and no error is reported.
                        data = Gson().fromJson(returnModel.bodyMessage, object : TypeToken<ApiPageBean<ExpertAskReplyPageBean>>(){}.type)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                    if (more){
                        presenter.getAskReplyPageByUidMoreSuccess(data?.pageDatas?:ArrayList<ExpertAskReplyPageBean>())
                    }else{
                        presenter.getAskReplyPageByUidSuccess(data?.pageDatas?:ArrayList<ExpertAskReplyPageBean>())
                    }

                }else{
                    // A null or unsuccessful response is reported as a non-server error carrying
                    // the response message, if any.
                    presenter.getAskReplyPageByUidFail(false, returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // errCode is dropped here; only the server-error flag and the message reach the
                // presenter.
                presenter.getAskReplyPageByUidFail(isServerError,strErrMsg)
            }

        })
    }
}
