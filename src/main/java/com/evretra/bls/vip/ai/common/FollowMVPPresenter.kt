/*
 * Sits between a follow view and FollowMVPModel. Each request shows the loading indicator, and
 * every model callback hides it before passing success to the view or showing the failure message.
 * All view calls go through getView(), so they are skipped when it returns null.
 */
package com.evretra.bls.vip.ai.common

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

/**
 * <pre>
 *     desc  : 用户关注/取消关注信号
 * </pre>
 */

open class FollowMVPPresenter(view: FollowMVPContract.IView) : ImpBasePresenter2<FollowMVPContract.IView>(view), FollowMVPContract.IPresenter {

    /**
     * Created on first use with no locking, so it must be touched from only one thread.
     */
    protected val model: FollowMVPModel by lazy(LazyThreadSafetyMode.NONE) { FollowMVPModel(this) }

    /*取消关注*/
    override fun unfollow(signalId: String) {
        getView()?.p2vShowLoading()
        model.unfollow(signalId)
    }

    /*取消关注成功*/
    override fun unfollowSuccess(signalId: String) {
        getView()?.p2vHideLoading()
        getView()?.unfollowSuccess(signalId)
    }

    /*取消关注失败*/
    override fun unfollowFail(msg: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(msg)
    }

    /*关注*/
    override fun follow(signalId: String) {
        getView()?.p2vShowLoading()
        model.follow(signalId)
    }

    /*关注成功*/
    override fun followSuccess(signalId: String) {
        getView()?.p2vHideLoading()
        getView()?.followSuccess(signalId)
    }

    /*关注失败*/
    override fun followFail(msg: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(msg)
    }
}
