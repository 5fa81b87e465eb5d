/*
 * Presenter for the social home screen, running each request in the lifecycle scope obtained for
 * itself; if no scope is available, the work does not run. Chat rooms and teams are read and
 * handed straight to the view. Friends take a longer path: friend ids are collected, the model
 * loads their profiles, and the success callback turns them into a tagged, sorted list. Results
 * reach the view only if it is still attached.
 */
package com.evretra.bls.chat.personal.social.presenter

import com.evretra.bls.chat.personal.social.bean.FriendTitleBean
import com.evretra.bls.chat.personal.social.contract.SocialHomeContract
import com.evretra.bls.chat.personal.social.model.ImpSocialHomeModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMFriendHelper
import com.evretra.bls.uilib.chat.helper.SIMTeamHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.chat.manager.FXChatRoomManager
import com.evretra.bls.uilib.utils.ToPinYinUtils
import com.evretra.bls.uilib.utils.getLifecycleScope
import com.galvenia.sim.base.bean.SIMUserInfo
import kotlinx.coroutines.launch

class ImpSocialHomePresenter(view: SocialHomeContract.View) : ImpBasePresenter2<SocialHomeContract.View>(view), SocialHomeContract.Presenter {

    val iModel: ImpSocialHomeModel = ImpSocialHomeModel(this)

    /**
     * v层获取所有聊天室
     */
    override fun v2pGetCharRoomList() {
        getLifecycleScope(this)?.launch {
            // Runs to completion before getAllCharRoom is read; the Boolean it returns is not
            // checked.
            iModel.p2mQueryCharRoomList()
            //SDK的聊天列表
            val data = FXChatRoomManager.getAllCharRoom()
            // A null list and an empty list both give hasData false.
            val hasData = data?.isNotEmpty() == true
            getView()?.p2vGetCharRoomListSuccess(data, hasData)
        }
    }

    /**
     * 1、v层获取所有群聊
     */
    override fun v2pGetAllTeam() {
        getLifecycleScope(this)?.launch {
            val data = SIMTeamHelper.getAllTeams()
            val hasData = data?.isNotEmpty() == true
            getView()?.p2vGetAllTeam(data, hasData)
        }
    }

    /**
     * v层获取所有好友
     */
    override fun v2pGetAllFriend() {
        getLifecycleScope(this)?.launch {
            //获取所有的好友ID列表
            val data = SIMFriendHelper.getAllFriends()
            val queryIdList = data.map {
                it.friendId
            }.toList()
            //2、开启请求用户信息
            iModel.p2mQueryUserByUserId(queryIdList)
        }
    }

    /**
     * 3、好友用户信息获取成功，整理后返回给v层
     */
    override fun m2pGetAllFriendSuccess(userInfoList: List<SIMUserInfo>) {
        //逻辑到这一步，所有的用户信息已拿到，开始整理信息
        val listAz = arrayListOf<FriendTitleBean>()
        val listOther = arrayListOf<FriendTitleBean>()

        getLifecycleScope(this)?.launch {
            for (userInfo in userInfoList) {
                //排除文件助手和自己
                if (SIMUserInfoHelper.isFileAssistant(userInfo) || userInfo.accountId == FXUserHelper.getAccountId()) {
                    continue
                }
                val userName = SIMUserInfoHelper.getNickName(userInfo.accountId)
                //拿到全拼
                val pinyin = ToPinYinUtils.getPinYinLetter(userName)
                val bean = FriendTitleBean(userInfo.accountId, userInfo.nickname, userInfo.avatarUrl)
                // Any Latin letter anywhere in the pinyin puts the entry in listAz, with the whole
                // pinyin uppercased as its tag, so "zhang" gives "ZHANG". Otherwise, as with
                // "123", the tag is "#". A null pinyin throws here.
                if (Regex("[A-Za-z]").containsMatchIn(pinyin!!)) {
                    bean.tag = pinyin.uppercase()
                    listAz.add(bean)
                } else {
                    bean.tag = "#"
                    //将非字母的首字母归到一个集合里
                    listOther.add(bean)
                }
            }
            //按A-Z排序
            val resultList = listAz.sortedBy { it.tag }
            //将非字母的放到最后
            val list = resultList.toMutableList()
            // listOther keeps its input order and always follows the letter entries.
            list.addAll(listOther)
            //排序后结果是否有数据
            val hasData = list.isNotEmpty()
            //通知到ui层
            getView()?.p2vGetAllFriend(list, hasData)
        }
    }

    /**
     * 4、好友用户信息获取失败
     */
    override fun m2pGetAllFriendFail(errorCode: Int, errorMsg: String) {
        //失败时不做处理
    }
}
