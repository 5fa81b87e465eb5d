/*
 * Fetches the user's interests over HTTP and looks up a team member, turning callback APIs into
 * suspend functions for the presenter. The interest request reports its outcome twice: first to
 * the presenter through the m2p callbacks, then by resuming or cancelling the waiting coroutine.
 */
package com.evretra.bls.chat.personal.about.model

import com.evretra.bls.chat.personal.about.contract.AboutHomeContract
import com.evretra.bls.uilib.chat.helper.SIMTeamHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam
import com.galvenia.sim.base.bean.SIMTeamMember
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ImpAboutHomeModel(private val iPresenter : AboutHomeContract.Presenter) : AboutHomeContract.Model {


    override suspend fun p2mGetMyInterest(userId: Int?): ReturnModel {
        return suspendCancellableCoroutine { continuation ->
            val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.getMyInterest,
                2)
            // Without a user id, the request goes out with no userId query.
            userId?.let {
                param.addQuery("userId",it.toString())
            }
            RequestUtil.httpRequest(param, object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    iPresenter.m2pGetMyInterestSuccess(returnModel)
                    // The presenter is notified before the coroutine resumes, and a null model
                    // cancels the caller instead of returning a value.
                    if (returnModel != null) continuation.resume(returnModel) else continuation.cancel()
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    iPresenter.m2pGetMyInterestFailure(errCode,strErrMsg.orEmpty())
                    // Cancelling makes the suspended caller throw CancellationException.
                    continuation.cancel()
                }
            })
        }
    }

    override suspend fun p2mGetTeamInfo(relatedTeamId: String, accountId: String): SIMTeamMember? {
       return SIMTeamHelper.queryTeamMemberBlock(relatedTeamId,accountId)
    }



}
