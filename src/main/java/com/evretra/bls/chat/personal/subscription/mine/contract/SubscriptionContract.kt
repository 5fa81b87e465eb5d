/*
 * Declares the MVP contract for a screen that loads a user's follow data and a paged list of
 * subscription accounts. The view calls the presenter's v2p methods, the presenter asks the model
 * through p2m methods, the model reports back through m2p methods, and the presenter updates the
 * view through p2v methods.
 */
package com.evretra.bls.chat.personal.subscription.mine.contract

import com.evretra.bls.chat.personal.subscription.bean.FollowDataBean
import com.evretra.bls.chat.personal.subscription.bean.SubscriptionAccountListBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.net.ReturnModel

interface SubscriptionContract {
    interface Model : IBaseModel {
        fun p2mGetFollowData(userId: String)

        fun p2mGetSubscriptionAccountList(
            userId: String, pageIndex: Int, subscriptionStatus: Int
        )
    }

    interface View : IBaseView {
        fun p2vGetFollowDataSuccess(followDataBean: FollowDataBean?)
        fun p2vGetFollowDataFail()

        fun p2vGetSubscriptionAccountListSuccess(subscription: SubscriptionAccountListBean?)
        /**
         * The flag tells the view whether the failed request was a later page or a first page, so
         * it can handle each case its own way.
         */
        fun p2vGetSubscriptionAccountListFail(isLoadMore: Boolean)
        /**
         * Delivered instead of p2vGetSubscriptionAccountListSuccess when the result belongs to a
         * later page.
         */
        fun p2vShowLoadMore(subscription: SubscriptionAccountListBean?)
    }

    interface Presenter : IBasePresenter {
        fun v2pLoadMore()
        fun v2pGetFollowData()
        fun v2pGetSubscriptionAccountList()

        fun m2pGetFollowDataSuccess(returnModel: ReturnModel?)
        fun m2pGetFollowDataFail(isServerError: Boolean, errCode: Int?, strErrMsg: String?)

        fun m2pGetSubscriptionAccountListSuccess(returnModel: ReturnModel?)
        /**
         * Unlike the follow-data failure, no error code is passed on.
         */
        fun m2pGetSubscriptionAccountListFail(isServerError: Boolean, strErrMsg: String?)
    }
}
