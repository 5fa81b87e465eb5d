/*
 * Fixes the contract between the comment tab's model, view and presenter. Every Model method
 * returns Unit and only starts a request. Its outcome comes back later through the Presenter's m2p
 * methods, which ImpCommentModel calls from its network callbacks, so a caller must never read a
 * result from the Model call itself.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.comment.contract

import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.AccountStarBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.CommentListBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.TradingAccountPermissionSettingBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface CommentContract {
    interface Model : IBaseModel {
        fun p2mGetAccountStar(accountId: String, userId: String)
        fun p2mUpdateAccountStar(accountId: String, userId: String, star: Int)
        fun p2mGetCommentList(accountId: String, pageIndex: Int)
        fun p2mUpdateHit(commentId: String, isCommentType: Boolean, isHit: Boolean)
        fun p2mGetPermissionSetting(accountId: String)
    }

    interface View : IBaseView {
        fun p2vGetAccountStarSuccess(accountStarBean: AccountStarBean)
        fun p2vGetCommentListSuccess(commentListBean: CommentListBean)
        fun p2vGetCommentListError(isServerError: Boolean)
        fun hashMore(hasMore: Boolean)
        fun p2vGetPermissionSettingSuccess(bean: TradingAccountPermissionSettingBean)
        fun p2vGetPermissionSettingError()
    }

    interface Presenter : IBasePresenter {
        fun v2pGetAccountStar()
        fun v2pUpdateAccountStar(star: Int)
        fun v2pGetCommentList()
        fun v2pLoadNextPageData()
        fun m2pGetAccountStarSuccess(accountStarBean: AccountStarBean)
        fun m2pGetCommentListSuccess(commentListBean: CommentListBean)
        /**
         * isServerError is forwarded from the network error callback, but ImpCommentModel also
         * passes true when a response arrives and fails its sub-code check.
         */
        fun m2pGetCommentListError(isServerError: Boolean)
        /**
         * ImpCommentModel turns isHit into hitType "1" or "2" and isCommentType into type "1" or
         * "2".
         */
        fun v2pUpdateHit(commentId: String, isCommentType: Boolean, isHit: Boolean)
        fun v2pGetPermissionSetting()
        fun m2pGetPermissionSettingSuccess(bean: TradingAccountPermissionSettingBean)
        fun m2pGetPermissionSettingError()
    }
}
