/*
 * Defines the three roles for following and unfollowing a signal by id. The view asks the
 * presenter, the presenter calls the model, and the model reports back through the presenter's
 * success and fail methods, which then update the view.
 */
package com.evretra.bls.vip.ai.common

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

/**
 * <pre>
 *     desc  : 关注/取消关注 信号
 * </pre>
 */

interface FollowMVPContract {
    //model
    interface IModel : IBaseModel {
        fun follow(signalId: String)
        fun unfollow(signalId: String)
    }

    //view
    interface IView : IBaseView {
        fun followSuccess(signalId: String)
        fun unfollowSuccess(signalId: String)
    }

    //present
    interface IPresenter : IBasePresenter {
        /*进行关注接口调用*/
        fun follow(signalId: String)

        /*进行取消关注接口调用*/
        fun unfollow(signalId: String)

        /*关注成功*/
        fun followSuccess(signalId: String)

        /*取消关注成功*/
        fun unfollowSuccess(signalId: String)

        /*关注失败*/
        fun followFail(msg: String?)

        /*取消关注失败*/
        fun unfollowFail(msg: String?)
    }

}
