/*
 * Declares the three roles of the new-friend screen. The view shows friend requests and
 * recommended users, and receives the outcome of agreeing to a request. The presenter takes view
 * actions and model results, and the model fetches and deletes data. In the shown implementations,
 * the presenter creates the model with itself as the callback, and the model hands lists back
 * through the m2p methods, which the presenter forwards to the view.
 */
package com.evretra.bls.chat.newfriendhome.contract

import com.evretra.bls.chat.newfriendhome.bean.NewFriendBean
import com.evretra.bls.chat.newfriendhome.bean.RecommendUserBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface NewFriendHomeContract {

    interface View: IBaseView {

        fun p2vShowNewFriendsData(newFriends: List<NewFriendBean>)

        fun p2vShowRecommendationsData(recommendations: List<RecommendUserBean>)

        /**
         * 同意好友申请的结果
         */
        fun p2vAgreeResult(isSuccess: Boolean, friendId: Int)
    }

    interface Presenter: IBasePresenter {

        fun v2pGetNewFriendRequest()

        fun v2pDeleteNewFriendRequest(newFriendBean: NewFriendBean)

        fun v2pGetRecommendFriends()

        fun v2pDeleteRecommendFriend(userId: Int)

        fun m2pGetNewFriendsDataSuccess(res: List<NewFriendBean>)

        fun m2pGetRecommendationsDataSuccess(res: List<RecommendUserBean>)

        fun v2pAddFriend(recommendFriendBean: RecommendUserBean)

        /**
         * 同意好友申请
         */
        fun v2pAgree(friendId: Int)
    }

    interface Model: IBaseModel {

        fun p2mGetNewFriendsData()
        /**
         * The shown model sends isFirst as query value "0" when true and "1" when false.
         */
        fun p2mGetRecommendationsData(isFirst: Boolean)

        fun p2mDeleteRecommendFriend(userId: Int)
    }

}
