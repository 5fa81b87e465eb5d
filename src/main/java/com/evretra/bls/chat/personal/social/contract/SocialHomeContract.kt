/*
 * Declares the three MVP roles for the social home screen. v2p methods are requests from the view,
 * and p2m calls go from presenter to model. m2p methods carry model results back to the presenter,
 * and p2v callbacks hand lists to the view. Every p2v callback pairs a possibly null list with a
 * hasData flag.
 */
package com.evretra.bls.chat.personal.social.contract

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.galvenia.sim.base.bean.SIMUserInfo

/**
 * 社交Home MVP接口管理
 */
interface SocialHomeContract {
    interface View : IBaseView {

        /**
         * 获取所有群聊信息回调
         */
        fun p2vGetAllTeam(data: List<Any>?, hasData: Boolean)

        /**
         * 获取所有好友信息回调
         */
        fun p2vGetAllFriend(data: List<Any>?, hasData: Boolean)

        /**
         * 所有聊天室列表返回
         */
        fun p2vGetCharRoomListSuccess(data: List<Any>?, hasData: Boolean)
    }

    /**
     * Both queries suspend, but friend profiles come back through the presenter's m2p methods
     * rather than a return value.
     */
    interface Model : IBaseModel {


        /**
         * 查询所有聊天室
         */
        suspend fun p2mQueryCharRoomList():Boolean

        /**
         * 查询所有好友用户信息
         */
        suspend fun p2mQueryUserByUserId(userIdList:List<String>)
    }

    interface Presenter : IBasePresenter {


        /**
         * View 通知获取聊天室列表
         */
        fun v2pGetCharRoomList()

        /**
         * 1、View 通知getAllTeam
         */
        fun v2pGetAllTeam()

        /**
         * 2、View 通知getAll好友信息
         */
        fun v2pGetAllFriend()

        /**
         * 3、getAll好友信息成功，整理信息并返回给v层
         */
        fun m2pGetAllFriendSuccess(userInfoList: List<SIMUserInfo>)

        /**
         * 4、getAll好友信息失败
         */
        fun m2pGetAllFriendFail(errorCode: Int, errorMsg: String)

    }
}
