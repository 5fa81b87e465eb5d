/*
 * Declares the team chat MVP contract, each part extending its BaseChatContract counterpart. The
 * View calls v2p methods on the Presenter, and the Presenter calls the Model. ImpTeamChatModel
 * reports results back through m2pJoinSuccess and queryGroupNoticeSuccess, and p2v methods carry
 * results on to the View.
 */
package com.evretra.bls.chat.chat.team.contract

import com.evretra.bls.chat.chat.base.contract.BaseChatContract
import com.evretra.bls.chat.chat.team.bean.GroupTopRankListBean
import com.evretra.bls.chat.chat.team.model.GroupNoticeBean
import com.evretra.bls.uilib.chat.manager.MentionMember
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser
import com.galvenia.stl_chat_plugin.bean.avchat.AVChatRoomState
import kotlinx.coroutines.flow.Flow

interface TeamChatContract {

    interface Presenter : BaseChatContract.Presenter {
        fun showLoading()

        /**
         * Called from the model's success callback after the group video member count check, with
         * the same user that was passed to verifyGroupVideoMemberCount.
         */
        fun m2pJoinSuccess(returnModel: ReturnModel?, user: SIMAVChatUser)

        fun isTeamCalling():Boolean

        //群通话状态
        fun getRoomStateFlow():Flow<AVChatRoomState>

        //群内查询置顶公告和唯一公告
        fun queryGroupNoticeSuccess(bean: GroupNoticeBean)

        fun jumpGroupNoticeDetail(bean: GroupNoticeBean)
        //公会视频相关
        //加入视频
        fun v2pOnJoinClick()

        //获取排行榜数据
        fun v2pGetGroupTopRankList()


        //打开公会排行榜
        fun v2pOpenGroupLeaderboardPage()

        //打开牛人榜
        fun v2pOpenCattleManStandingsPage()

    }

    interface View : BaseChatContract.View {

        fun showGroupNotice(bean: GroupNoticeBean)

        fun p2vGetGroupTopRankListSuccess(groupTopRankListBean: GroupTopRankListBean)

        /**
         * errMsg may be null, so the View must handle a missing message.
         */
        fun p2vGetGroupTopRankListFail(errMsg: String?)
        //打开公会排行榜
        fun p2vOpenGroupLeaderboardPage(groupId:String,teamId:String)

        //打开牛人榜
       fun p2vOpenCattleManStandingsPage(groupId:String,teamId:String)

        // 替换为@成员信息
        fun replaceMentionInfo(member: MentionMember)

        fun onLongClickAddMention(mention: MentionMember)

        // 替换为@全体成员
        fun replaceMentionAll(teamId: String?)
    }

    /**
     * Implemented by ImpTeamChatModel, which answers both queries through its presenter callbacks
     * rather than through return values.
     */
    interface Model  : BaseChatContract.Model {
        //查询群视频-群内人数
        fun verifyGroupVideoMemberCount(
            roomId: String,
            user: SIMAVChatUser
        )

        //查询置顶通告，到新人公告
        fun queryGroupNotice(groupId: String, isOnlyRead: Boolean)

    }
}
