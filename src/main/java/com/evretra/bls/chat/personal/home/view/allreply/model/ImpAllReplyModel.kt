/*
 * Sends one like or unlike request for a reply or comment and reports the outcome to the presenter
 * it was built with. p2mUpdateHit adds the current user's id as a query value, encodes the bean's
 * flags as a JSON body and issues the request. Both callback paths hand the original bean back
 * with a success flag.
 */
package com.evretra.bls.chat.personal.home.view.allreply.model

import com.evretra.bls.chat.personal.common.bean.UpdateHitBean
import com.evretra.bls.chat.personal.home.view.allreply.contract.AllReplyContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

class ImpAllReplyModel(private val iPresenter: AllReplyContract.Presenter) :
    AllReplyContract.Model {
    override fun p2mUpdateHit(updateHitBean: UpdateHitBean) {
        val param = HttpRequestParam(CurLocales.instance().API.niuUserApi.updateHit, 3)
        //uid
        val cuid = LoginUtil.getCurUser().uiaModel?.fxchatModel?.fxchatUid ?: 0L
        param.addQuery("cuid", cuid.toString())

        val mapCommond =
            mapOf(
                "commentId" to updateHitBean.commentId,
                "virtualType" to "1",
                "hitType" to if (updateHitBean.isHit) "1" else "2",
                "type" to if (updateHitBean.isCommentType) "1" else "2"
            )

        val bodyStr = mapCommond.toJson()
        param.addBody(bodyStr)

        // A server reply counts as success only if its sub-code passes isSubCodeSuccess, while any
        // error callback reports false with the same bean.
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                iPresenter.m2pUpdateHitsResult(updateHitBean, returnModel.isSubCodeSuccess())
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pUpdateHitsResult(updateHitBean, false)
            }
        })
    }
}
