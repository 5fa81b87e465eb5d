/*
 * Model side of the social home screen: it queries chat rooms through the chat-room manager and
 * loads user profiles for a list of ids. Profile results are passed back to the presenter given at
 * construction.
 */
package com.evretra.bls.chat.personal.social.model

import com.evretra.bls.chat.personal.social.contract.SocialHomeContract
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.chat.manager.FXChatRoomManager
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMCallBack

class ImpSocialHomeModel(private val iPresenter: SocialHomeContract.Presenter) : SocialHomeContract.Model {
    /**
     * 获取聊天室列表
     */
    override suspend fun p2mQueryCharRoomList(): Boolean {
        return FXChatRoomManager.queryAllChatRooms()
    }
    /**
     * 3、所有好友的Id集合请求用户信息
     */
    override suspend fun p2mQueryUserByUserId(userIdList: List<String>) {
        // The result arrives through a callback, so this function may return before the presenter
        // has been told.
        SIMUserInfoHelper.getUserInfoList(userIdList.toMutableList(), object : SIMCallBack<List<SIMUserInfo>> {
            override fun onSuccess(data: List<SIMUserInfo>) {
                //4、所有信息请求完成，通知主p层
                iPresenter.m2pGetAllFriendSuccess(data)
            }

            override fun onFail(code: Int, msg: String?) {
                // A null message is turned into the text "null" by toString().
                iPresenter.m2pGetAllFriendFail(code, msg.toString())
            }
        })
    }
}
