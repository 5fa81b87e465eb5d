/*
 * Declares the contract for listing an account's subscribed users, split into a Model, a Presenter
 * and a View. The shown Model implementation answers only through the Presenter's m2p methods,
 * passing on the raw ReturnModel on success or the error details on failure. The user's account
 * list, the per-account change summary and the paged subscriber list each have their own request
 * method with a matching success and error callback.
 */
package com.evretra.bls.chat.personal.subscription.follower.contract

import com.evretra.bls.chat.personal.subscription.bean.AccountChangeBean
import com.evretra.bls.chat.personal.subscription.bean.AccountTagBean
import com.evretra.bls.chat.personal.subscription.bean.SubscriptionUserInfoBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.net.ReturnModel

interface SubscriptionFollowContract {

    /**
     * Each request method returns Unit, so results arrive later through Presenter callbacks and
     * never as return values.
     */
    interface Model : IBaseModel {
        /**
         * 获取用户的所有账号列表
         */
        fun p2mGetUserAccountList(userId:String)
        /**
         * 获取订阅用户信息变化
         */
        fun p2mGetSubscribeUserChange(accountId:Long)
        /**
         * 请求订阅用户列表
         */
        fun p2mGetSubscribeUserList(accountId:Long,pageIndex: Int,subscriptionStatus:Int)
    }

    /**
     * Unlike the other two error callbacks, the subscriber-list error has no error code, so a
     * failing subcode and a transport failure both arrive only as a flag plus a message.
     */
    interface Presenter : IBasePresenter {
        /**
         * 获取用户账号列表
         */
        fun v2pGetUserAccountList()
        /**
         * 加载更多
         */
        fun v2pLoadMoreUserList()
        /**
         * 获取订阅用户信息变化
         */
        fun v2pGetSubscribeUserChange(accountId:Long)
        /**
         * 请求订阅用户列表
         */
        fun v2pGetSubscribeUserList()
        /**
         * 获取用户列表协议失败
         */
        fun m2pGetUserAccountListError(isServerError: Boolean, errCode: Int, strErrMsg: String?)
        /**
         * 获取用户列表协议返回成功
         */
        fun m2pGetUserAccountListSuccess(returnModel: ReturnModel?)
        /**
         * 选择用户账号
         */
        fun v2pGetSelectAccountInfo(selectAccountId:Long,accountList:MutableList<AccountTagBean>)
        /**
         * 获取订阅用户模版变化
         */
        fun m2pGetSubscribeUserChangeSuccess(returnModel: ReturnModel?)
        /**
         * This is the failure counterpart of the change request, and it receives the server flag,
         * error code and message as the HTTP callback gives them.
         */
        fun m2pGetSubscribeUserChangeError(isServerError: Boolean, errCode: Int, strErrMsg: String?)
        /**
         * 获取订阅用户列表返回
         */
        fun m2pGetSubscribeUserListSuccess(returnModel: ReturnModel?)
        /**
         * 获取订阅用户列表失败返回
         */
        fun m2pGetSubscribeUserListError(isServerError: Boolean, strErrMsg: String?)

    }

    /**
     * The View receives only typed beans: account lists, one selected AccountTagBean, a nullable
     * AccountChangeBean and subscriber lists, with separate callbacks for a list result and for
     * more rows to append.
     */
    interface View : IBaseView {

        /**
         * 获取用户列表成功
         * @param accountList 获取到的用户账号列表
         */
        fun p2vGetUserAccountListSuccess(accountList:MutableList<AccountTagBean>)
        /**
         * 获取用户账号列表失败
         */
        fun p2vGetUserAccountListError(isServerError: Boolean,msg:String?)
        /**
         * 获取选中的用户账号信息
         */
        fun p2vGetSelectAccountInfoSuccess(accountBean:AccountTagBean)
        /**
         * 获取订阅用户信息更新变化成功
         */
        fun p2vGetSubscribeUserChangeSuccess(accountChange: AccountChangeBean?)
        /**
         * 获取订阅用户信息更新变化失败
         */
        fun p2vGetSubscribeUserChangeError()
        /**
         * 获取订阅用户列表成功
         */
        fun p2vGetSubscribeUserListSuccess(accountList:MutableList<SubscriptionUserInfoBean>)
        /**
         * 获取订阅用户列表失败
         * @param isLoadMore 是否是加载更多
         */
        fun p2vGetSubscribeUserListError(isLoadMore:Boolean)
        /**
         * 获取订阅用户列表结束刷新
         */
        fun p2vGetSubscribeUserListCompleted()
        /**
         * 显示更多用户数据
         */
        fun p2vShowMoreSubscribeUserList(accountList:MutableList<SubscriptionUserInfoBean>)

    }


}
