/*
 * Drives a team chat screen on top of the shared chat presenter, resolving the team from
 * `sessionId` through `SIMTeamHelper` and pushing results to the view. Initialization runs in
 * order: `v2pInitData` prepares group-call state and registers for EventBus mention events, and
 * `detachView` unregisters them. `initDataLoginAfter` then checks membership, mute state, the
 * group notice and the rank list. Work that needs a network round trip goes through
 * `ImpTeamChatModel` or `RequestUtil`, and detail screens open as Flutter routes with string
 * arguments. Group audio and video calls are joined through `AVCallManager` room states filtered
 * to this session.
 */
package com.evretra.bls.chat.chat.team.presenter

import android.Manifest
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.presenter.ImpBaseChatPresenter
import com.evretra.bls.chat.chat.team.contract.TeamChatContract
import com.evretra.bls.chat.chat.team.model.GroupNoticeBean
import com.evretra.bls.chat.chat.team.model.ImpTeamChatModel
import com.evretra.bls.chat.common.helper.FXMuteHelper
import com.evretra.bls.chat.common.helper.MsgHelper
import com.evretra.bls.chat.common.helper.MuteMode
import com.evretra.bls.chat.common.helper.MuteStatus
import com.evretra.bls.uilib.chat.customattachment.TeamAnnouncementAttachment
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMTeamHelper
import com.evretra.bls.uilib.chat.manager.AVCallManager
import com.evretra.bls.uilib.chat.manager.LongClickMention
import com.evretra.bls.uilib.chat.manager.MentionAll
import com.evretra.bls.uilib.chat.manager.MentionMember
import com.evretra.bls.uilib.chat.observable.TeamChangedObservable
import com.evretra.bls.uilib.chat.observable.TeamDataChangedObserver
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.chat.chat.team.bean.GroupTopRankListBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.permission.annotation.RequestPermission
import com.galvenia.common.xutils.http.HttpRequestParam
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser
import com.galvenia.sim.base.bean.avchat.SIMAVMediaType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.stl_chat_plugin.StlChatPlugin
import com.galvenia.stl_chat_plugin.bean.avchat.AVChatRoomState
import com.galvenia.stl_chat_plugin.convert.TeamConvert
import com.galvenia.stl_chat_plugin.service.STLAVChatService

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

class ImpTeamChatPresenter(view: TeamChatContract.View?) :
    ImpBaseChatPresenter<TeamChatContract.View>(view), TeamChatContract.Presenter {
    /**
     * The model is built with this presenter as its argument, so the two keep references to each
     * other for the presenter's lifetime.
     */
    private val teamModel: TeamChatContract.Model = ImpTeamChatModel(this)

    /**
     * Re-queried on every read, so two reads in one method may see different values, and it is
     * null whenever the helper has no team for `sessionId`.
     */
    private val group: SIMTeam?
        get() = SIMTeamHelper.queryTeam(sessionId)

    override val sessionType: SIMSessionType get() {
        return SIMSessionType.Team
    }

    override val avatar: String?
        get() {
            val team = group ?: return null
            return team.icon
        }

    /**
     * Prefers the base class name and only falls back to a blocking team query when that is null.
     */
    override suspend fun getName(): String? {
        var name = super.getName()
        if (name != null) return name
        val team = SIMTeamHelper.queryTeamBlock(sessionId)
        return team?.teamName
    }

    override fun v2pInitData() {
        super.v2pInitData()
        AVCallManager.init()
        refreshTeamCalling()
        EventBusUtil.register(this)
    }

    override fun detachView() {
        super.detachView()
        EventBusUtil.unregister(this)
    }

    /**
     * The same flag either registers or unregisters the team observer, keeping it paired with the
     * base observers.
     */
    override fun registerObserver(registrar: Boolean) {
        super.registerObserver(registrar)
        TeamChangedObservable.registerTeamDataChangedObserver(registrar, teamUpdateObserver)
    }

    // Uses the view passed to the constructor to keep the title and input state in sync with the team.
    private val teamUpdateObserver: TeamDataChangedObserver = object : TeamDataChangedObserver {
        // Only the first team whose id equals `sessionId` updates the title, and updates for other
        // teams are ignored.
        override fun onUpdateTeams(teams: List<SIMTeam>) {
            teams.firstOrNull {
                it.teamId == sessionId
            }?.let {
                view?.p2vSetToolBarTitle(it.teamName)
            }
        }

        // Removal of this team disables input with the not-in-team message, and nothing in this
        // observer re-enables it.
        override fun onRemoveTeam(team: SIMTeam) {
            if (team.teamId == sessionId) {
                view?.p2vSetInputEnable(false, id2String(R.string.fx_chat_not_in_team))
            }
        }
    }

    /**
     * The team check waits until the screen is resumed. A null team changes nothing, a non-member
     * gets disabled input, and a member gets mute state and the group notice. The rank-list call
     * is made right away and does its own resume wait.
     */
    override fun initDataLoginAfter() {
        super.initDataLoginAfter()
        lifecycleScope.launchWhenResumed {
            val team = SIMTeamHelper.queryTeamBlock(sessionId)
            team?.let {
                if (!it.isMyTeam) {
                    view?.p2vSetInputEnable(false, id2String(R.string.fx_chat_not_in_team))
                } else {
                    initMute()
                    queryGroupNotice(SIMTeamHelper.getGroupId(it))
                }
            }
        }
        v2pGetGroupTopRankList()
    }

    override fun v2pDoMore() {

        // Returns early when the team is unknown; otherwise the converted team is sent as JSON
        // under `chatTeamInfo` to the group detail route.
        group ?: return
        val teamConvert = TeamConvert.convertTo(group!!);
        val extra: MutableMap<String, String> =
            mutableMapOf("chatTeamInfo" to BLJsonUtils.toJson(teamConvert))
        BlsFlutter.openFlutterActivity("/fxchat_chat/group_detail", extra)
    }

    /**
     * Joining is refused while a call is already active, and nothing happens when this session has
     * no cached room state.
     */
    override fun v2pOnJoinClick() {
        if (AVCallManager.isCalling()) {
            view?.p2vShowMessage(id2String(R.string.fx_chat_av_chatting));
            return
        }
        val state = AVCallManager.findLastAVRoomState(sessionId) ?: return
        // 1: audio call, 2: video call
        when (state.mediaType) {
            SIMAVMediaType.Audio -> {
                joinTeamCallAudio()
            }
            SIMAVMediaType.Video -> {
                joinTeamCallVideo()
            }
        }
    }

    /**
     * The audio join is annotated with `RECORD_AUDIO` and request code 1, and the video join with
     * audio plus `CAMERA` and code 2. Both then share `join`.
     */
    @RequestPermission(permissions = [Manifest.permission.RECORD_AUDIO], request = 1)
    fun joinTeamCallAudio() {
        join()
    }

    @RequestPermission(
        permissions = [Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA],
        request = 2
    )
    fun joinTeamCallVideo() {
        join()
    }

    /**
     * Builds the local user from login data, with a missing `rcUid` becoming an empty id. The
     * model then verifies the group member count, and the room join itself happens in
     * `m2pJoinSuccess`.
     */
    private fun join() {
        val userInfo = LoginUtil.getCurUser()
        val rcUid = userInfo.uiaModel?.fxchatModel?.rcUid
        val user = SIMAVChatUser(
            rcUid ?: "",
            userInfo.nickName,
            userInfo.userHeadImg
        )
        teamModel.verifyGroupVideoMemberCount(sessionId, user)
    }

    /**
     * Adds the user to the cached room state only if no entry has the same id, replacing the list
     * with an extended copy. Nothing is joined when there is no state or no `STLAVChatService`.
     */
    override fun m2pJoinSuccess(returnModel: ReturnModel?, user: SIMAVChatUser) {
        val state = AVCallManager.findLastAVRoomState(sessionId)
        if (state != null) {
            if (state.users.none { it.id == user.id }) {
                state.users = state.users.toMutableList().apply { add(user) }
            }
            StlChatPlugin.getService(STLAVChatService::class.java)?.joinRoom(state)
        }
    }

    /**
     * Example: with `sessionId` "t1", a state with `roomId` "t2" is dropped. `filterNotNull` then
     * narrows the element type to non-null.
     */
    override fun getRoomStateFlow(): Flow<AVChatRoomState> {
        // Only room states that belong to this team's session
        return AVCallManager.teamAVChatRoomStateFlow.filter {
            it?.roomId == sessionId
        }.filterNotNull()
    }

    /**
     * True only when the last room state exists and has at least one user; a missing state or user
     * list gives false.
     */
    override fun isTeamCalling(): Boolean {
        val chatRoom = AVCallManager.findLastAVRoomState(sessionId)
        return chatRoom?.users?.isNotEmpty() == true
    }

    /**
     * The notice is shown when it is flagged as a popup or for newcomers, but never to the user
     * who posted it.
     */
    override fun queryGroupNoticeSuccess(bean: GroupNoticeBean) {
        if (bean.popups || bean.toNewcomer) {
            if (FXUserHelper.getUserId() != bean.userId) view?.showGroupNotice(
                bean
            )
        }
    }

    /**
     * Runs on `MainScope`, so it is not tied to this screen's lifecycle. It stops silently if the
     * current user has no `rcUid` or is not found as a team member. Flags are passed to Flutter as
     * strings; for example, `teamMemberType` value 2 gives "true" and 0 gives "false".
     */
    override fun jumpGroupNoticeDetail(bean: GroupNoticeBean) {
        MainScope().launch {
            val userInfo = LoginUtil.getCurUser()
            val rcUid = userInfo.uiaModel?.fxchatModel?.rcUid ?: return@launch
            val member = SIMTeamHelper.queryTeamMemberBlock(bean.teamId, rcUid)
            member?.let {
                val canBusinessCard =
                    MsgHelper.checkAllowAddFriend(bean.cloudUserId, null, member)
                val data: MutableMap<String, Any?> = mutableMapOf()
                data["announceId"] = bean.id
                data["content"] = bean.content
                data["imgUrl"] = bean.imgUrl
                // Owners (2) and managers (1) may edit the announcement
                val isTeamOwner =
                    it.teamMemberType.value == 2 || it.teamMemberType.value == 1;
                data["isEditable"] = "${isTeamOwner}"
                data["isAllowAddFriend"] = "${canBusinessCard}"
                data["isTop"] = "${bean.isTop}"
                data["groupId"] = bean.groupId
                BlsFlutter.openFlutterActivity("/fxchat_chat/groupAnnouncementDetailPage", data as Map<String, Any>)
            }


        }
    }

    /**
     * Only ids that are known are put in the arguments, and the picker opens with a transparent
     * background. The `onMention` handlers below accept selection events only when their `teamId`
     * matches this team.
     */
    override fun onMentionInput() {
        super.onMentionInput()
        val groupId = group?.let { SIMTeamHelper.getGroupId(it) }
        val teamId = group?.teamId
        val data = mutableMapOf<String, String>()
        groupId?.let {
            data["groupId"] = it
        }
        teamId?.let {
            data["teamId"] = it
        }
        BlsFlutter.openFlutterActivity(
            "/fxchat_chat/mention_select_member",
            data, null, FlutterActivityLaunchConfigs.BackgroundMode.transparent
        )
    }


    /**
     * Acts only when the team reports an active AV call. A cached room state is re-emitted through
     * `refreshFlow`; otherwise the newest state is fetched for the session.
     */
    private fun refreshTeamCalling() {
        if (group != null) {
            if (SIMTeamHelper.hasTeamAVCall(group) == true) {
                val state = AVCallManager.findLastAVRoomState(sessionId)
                if (state != null) {
                    lifecycleScope.launch {
                        AVCallManager.refreshFlow(state)
                    }
                } else {
                    AVCallManager.fetchNewestRoomState(sessionId);
                }
            }
        }
    }

    /**
     * Suspends to read the current mute status, then applies it.
     */
    private suspend fun initMute() {
        val status = getMuteStatus()
        changeMuteStatus(status)
    }

    /**
     * A null group id skips the query. `isOnlyReaded` defaults to false and is passed through to
     * the model unchanged.
     */
    private fun queryGroupNotice(groupId: String?, isOnlyReaded: Boolean = false) {
        groupId ?: return
        teamModel.queryGroupNotice(groupId, isOnlyReaded)
    }

    override suspend fun getMuteStatus(): MuteStatus {
        // A personal chat ban takes precedence over the team's mute state
        val userInfo = FXUserHelper.getUser()
        val offChatEndTime = userInfo?.offChatEndTime
        // Example: `offChatEndTime` null or 0 falls through to the team check, while any positive
        // value returns a personal mute that shows a toast.
        if (offChatEndTime != null && offChatEndTime > 0) return MuteStatus(
            MuteMode.person,
            offChatEndTime,
            showToast = true
        )

        // An unknown team means no mute; otherwise the team's own mute state decides.
        val team = SIMTeamHelper.queryTeamBlock(sessionId) ?: return MuteStatus(MuteMode.none)

        return FXMuteHelper.getMuteStatus(team)


    }

    /**
     * One announcement attachment anywhere in the batch triggers a single notice re-query with
     * `isOnlyReaded` set to true.
     */
    override fun onReceiveMessage(data: List<SIMMessage>) {
        super.onReceiveMessage(data)
        val any = data.any {
            it.msgAttachment is TeamAnnouncementAttachment
        }
        if (any) {
            queryGroupNotice(group?.let { SIMTeamHelper.getGroupId(it) }, true)
        }
    }

    /**
     * Events are handled only when their `teamId` matches this screen's team, so other open team
     * chats ignore them.
     */
    @Subscribe
    public fun onMentionSelectMember(member: MentionMember) {
        if (group?.teamId == member.teamId)
            view?.replaceMentionInfo(member)
    }


    @Subscribe
    public fun onMentionSelectAll(all: MentionAll) {
        if (group?.teamId == all.teamId)
            view?.replaceMentionAll(all.teamId)

    }

    @Subscribe
    public fun onMentionLongClick(mention: LongClickMention) {
        if (group?.teamId == mention.member.teamId)
            view?.onLongClickAddMention(mention.member)
    }

    /**
     * The request asks for at most 6 entries and waits until the screen is resumed. The group id
     * is added even when the team lookup returned null.
     */
    override fun v2pGetGroupTopRankList() {
        val param = HttpRequestParam(
            CurLocales.instance().API.fxChatApi.getGroupTopRankList,
            2
        )
        lifecycleScope.launchWhenResumed {
            val team = SIMTeamHelper.queryTeamBlock(sessionId)
            val groupId = team?.let { SIMTeamHelper.getGroupId(it) }
            param.addQuery("groupId", groupId)
            param.addQuery("size", "6")
            val simpleCallBack = object : SimpleCallBack() {
                // Success needs both a successful sub-code and a non-null parsed body; either
                // failure reports the server message. Loading is hidden in every branch.
                override fun onSuccess(returnModel: ReturnModel?) {
                    view?.p2vHideLoading()
                    if (returnModel.isSubCodeSuccess()) {
                        val standingsModule = BvGsonParse.GSON.fromJson(
                            returnModel?.bodyMessage,
                            GroupTopRankListBean::class.java
                        )
                        if (standingsModule != null) {
                            view?.p2vGetGroupTopRankListSuccess(standingsModule)
                        } else {
                            view?.p2vGetGroupTopRankListFail(returnModel?.message)
                        }
                    } else {
                        view?.p2vGetGroupTopRankListFail(returnModel?.message)
                    }
                }

                // On transport or server errors the message is both shown and passed to the
                // failure callback.
                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    view?.p2vHideLoading()
                    view?.p2vShowMessage(strErrMsg)
                    view?.p2vGetGroupTopRankListFail(strErrMsg)
                }

            }
            RequestUtil.httpRequest(param, simpleCallBack)
        }
    }


    /**
     * Both page openers launch on `MainScope` and open their page only when the team and its group
     * id are both found.
     */
    override fun v2pOpenCattleManStandingsPage() {
        MainScope().launch {
            val team = SIMTeamHelper.queryTeamBlock(sessionId)
            team?.let {
                SIMTeamHelper.getGroupId(team)?.let {
                    view?.p2vOpenCattleManStandingsPage(it, team.teamId)
                }
            }
        }
    }

    override fun v2pOpenGroupLeaderboardPage() {
        MainScope().launch {
            val team = SIMTeamHelper.queryTeamBlock(sessionId)
            team?.let {
                SIMTeamHelper.getGroupId(team)?.let {
                    view?.p2vOpenGroupLeaderboardPage(it, team.teamId)
                }
            }
        }
    }

    /**
     * Forwards the loading request straight to the view.
     */
    override fun showLoading() {
        view?.p2vShowLoading()
    }


}
