/*
 * Splits user search into view, presenter and model roles. The model sends requests and reports
 * results through the presenter's searchSuccess, searchFail and attention callbacks, and the
 * presenter then drives the view. The list position travels through every follow and unfollow
 * call, so each result can be applied to the same row.
 */
package com.evretra.bls.maincontainer.search.subsearch.user.mvp

import com.evretra.bls.maincontainer.search.subsearch.user.bean.TradingAccountBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface UserContract {

    interface IView : IBaseView {
        fun showSearchResult(users: List<TradingAccountBean>)
        fun showError(isServerErr: Boolean)
        fun addAttentionSuccess(position: Int)
        fun unAttentionSuccess(position: Int)
    }// end of v

    interface IPresenter {
        fun search(key: String)
        fun searchSuccess(users: List<TradingAccountBean>)
        /**
         * The model passes true when the device is online, so the failure is put on the server;
         * false covers offline errors, blank bodies and unparseable replies.
         */
        fun searchFail(isServerErr: Boolean, err: String?)
        fun refresh()
        fun unAttention(uid: Long, position: Int)
        fun addAttention(uid: Long, position: Int)
        fun addAttentionCallback(position: Int, success: Boolean, err: String?)
        fun unAttentionCallback(position: Int, success: Boolean, err: String?)
    }// end of p

    interface IModel : IBaseModel {
        fun searchUser(key: String)
        fun addAttention(toUserId: Long, position: Int)
        fun unAttention(toUserId: Long, position: Int)
    }// end of m
}
