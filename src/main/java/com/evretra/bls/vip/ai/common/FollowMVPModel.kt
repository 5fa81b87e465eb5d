/*
 * Sends follow and unfollow requests for a signal id through VipApi and turns each reply into a
 * presenter callback. A reply counts as success only when its subCode is "1000000". Any other
 * subCode, a null reply, or a transport error goes to the matching fail method with the message,
 * which may be null.
 */
package com.evretra.bls.vip.ai.common

import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack

/**
 * <pre>
 *     desc  : 用户关注/取消关注信号
 * </pre>
 */

class FollowMVPModel(private val iPresenter: FollowMVPContract.IPresenter) : FollowMVPContract.IModel {

    /**取消关注**/
    override fun unfollow(signalId: String) {
        VipApi.postUnfollowSignal(signalId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // A null reply also fails this check, and its message is passed on as null.
                if (returnModel?.subCode == "1000000") {
                    iPresenter.unfollowSuccess(signalId)
                } else {
                    iPresenter.unfollowFail(returnModel?.message)
                }
            }

            // The error flag and code are dropped; only the message text reaches the presenter.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.unfollowFail(strErrMsg)
            }
        })
    }

    /**关注**/
    override fun follow(signalId: String) {
        VipApi.postFollowSignal(signalId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel?.subCode == "1000000") {
                    iPresenter.followSuccess(signalId)
                } else {
                    iPresenter.followFail(returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.followFail(strErrMsg)
            }
        })
    }
}
