/*
 * Bridges the audio/video call library to Dart under the host "avchat". init registers three
 * hooks: a session observer that reports the current call to Dart, a config whose invite,
 * terminate and member-selection callbacks are forwarded to Dart as JSON, and an incoming-call
 * subscriber that decides whether each call is shown, updated or declined. onMethodCall handles
 * Dart calls that start P2P calls, add team members, apply custom invite actions, join rooms, take
 * room states, open the recording folder or interrupt a call. Before a room is passed to the
 * library, its users are registered with the config.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.stl_chat_plugin.bean.avchat.AVChatRoomState
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.galvenia.common.utils.BLog
import com.galvenia.lib_avchat_ui.avchat.out.AVCallSessionManager
import com.galvenia.lib_avchat_ui.avchat.out.AVCallSessionObserver
import com.galvenia.lib_avchat_ui.avchat.out.SIMAVChatConfig
import com.galvenia.lib_avchat_ui.avchat.out.SIMAVChatFacade
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.IncrementInviteParams
import com.galvenia.savchat.RecordUtils
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.stl_chat_plugin.bean.avchat.toAVChatCallSession
import com.galvenia.stl_chat_plugin.bean.avchat.AVChatCustomInviteReceive
import com.galvenia.stl_chat_plugin.bean.avchat.AVChatCustomInviteSend
import com.galvenia.stl_chat_plugin.bean.avchat.AVChatCustomInviteTerminate
import com.galvenia.stl_chat_plugin.bean.avchat.AVChatSelectTeamMemberResponse
import com.galvenia.stl_chat_plugin.bean.avchat.AVChatSelectTeamMembersParams
import com.galvenia.stl_chat_plugin.interfaces.STLService
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannel
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult
import com.galvenia.stl_chat_plugin.utils.JsonUtils
import io.flutter.plugin.common.MethodCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Builds a team intent from a room state. The room id fills the first two arguments and the
 * session type is 3. The sponsor falls back to an empty string when initiateUser is null, and the
 * member list holds each user's id.
 */
fun AVChatRoomState.toAVChatIntent() : SIMAVChatIntent {
    return SIMAVChatIntent(roomId, roomId, 3, mediaType , initiateUser?.id ?: "", users.map { it.id }.toMutableList())
}

class STLAVChatService : STLService() {
    override val host: String get() {
        return HOST
    }


    /**
     * Host prefix that STLMethodChannel adds to every call this service sends.
     */
    val HOST = "avchat"
    val _METHOD_START_P2P_AUDIO_CHAT = "startP2PAudioChat"
    val _METHOD_START_P2P_VIDEO_CHAT = "startP2PVideoChat"

    val _METHOD_AVCHAT_INVITE_TEAM_MEMBERS = "avChatInviteTeamMembers"
    val _METHOD_AVCHAT_SELECT_TEAM_MEMBERS = "avChatSelectTeamMembers"
    val _METHOD_AVCHAT_SEND_CUSTOM_INVITE_ACTION = "avChatSendCustomInviteAction"

    val _METHOD_AVCHAT_RECEIVE_CUSTOM_INVITE_ACTION =
        "avChatReceiveCustomInviteAction"

    val _METHOD_AVCHAT_JOIN_ROOM = "avChatJoinRoom"
    val _METHOD_AVCHAT_RECEIVE_ROOM_STATE = "avChatReceiveRoomState"
    val _METHOD_AVCHAT_ON_CALLING_CHANGE = "avChatOnCallingChange"
    val _METHOD_AVCHAT_OPEN_RECORD_FOLDER = "avChatOpenRecordFolder"
    val _METHOD_AVCHAT_INTERRUPT_CALL = "avChatInterruptCall"

    /**
     * Main-thread handler, used only to delay the interruptCall reply.
     */
    val handler = Handler(Looper.getMainLooper())


    /**
     * Must run before Dart calls reach this service, because the library config and the incoming
     * subscription are set up here. super.init runs first so that the handlers below find context
     * set.
     */
    override fun init(context: Context, channel: STLMethodChannel) {
        super.init(context, channel)
        // On every session change, Dart receives the session as JSON, or null arguments when
        // callingIntent is null.
        AVCallSessionManager.registerAVCallSessionChange(true, object : AVCallSessionObserver {
            override fun onAVCallSessionChange(callingIntent: SIMAVChatIntent?) {
                channel.invokeMethod(
                    _METHOD_AVCHAT_ON_CALLING_CHANGE,
                    callingIntent?.let {
                        GsonUtil.instance.toJson(it.toAVChatCallSession())
                    }
                )
            }
        })
        SIMAVChatFacade.instance.init(context, object : SIMAVChatConfig() {
            // Resolves the accounts to users; an empty list on failure
            suspend fun getSTLAVChatUser(accounts: List<String>): List<SIMAVChatUser> =
                suspendCoroutine { cont ->
                    getAvChatUser(accounts, object : SIMCallBack<List<SIMAVChatUser>> {
                        override fun onSuccess(data: List<SIMAVChatUser>) {
                            cont.resume(data)
                        }

                        override fun onFail(code: Int, msg: String?) {
                            cont.resume(emptyList())
                        }
                    })
                }

            override fun sendCustomInvite(intent: SIMAVChatIntent, inviteMembers: List<String>) {
                // The expected members are copied before the coroutine starts, so the recipient
                // list is built from the members as they were when the invite was sent.
                val existMembers = intent.expectMembersList.toList()
                // User lookups suspend on the IO dispatcher, and the channel call switches to Main
                // because Flutter platform channels must be used on the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    // A failed lookup yields an empty list, so the sponsor then becomes null
                    // through firstOrNull.
                    val sponsor = getSTLAVChatUser(listOf(intent.sponsor))
                    val newMembers = getSTLAVChatUser(inviteMembers)
                    launch(Dispatchers.Main) {
                        // Action 1 marks an invite. receiveCustomInvite below parses action 1
                        // content as a room state and action 2 content as a termination.
                        channel.invokeMethod(
                            _METHOD_AVCHAT_SEND_CUSTOM_INVITE_ACTION,
                            JsonUtils.toJson(
                                AVChatCustomInviteSend(
                                    JsonUtils.toJson(
                                        AVChatRoomState(
                                            intent.sessionId,
                                            intent.mediaType,
                                            sponsor.firstOrNull(),
                                            newMembers
                                        )
                                    ),
                                    1,
                                    mutableListOf<String>().apply {
                                        addAll(existMembers)
                                        addAll(inviteMembers.filter { !existMembers.contains(it) })
                                        remove(myInfo.id)
                                    }
                                )
                            )
                        )
                    }
                }
            }

            // Sends action 2 with the chat id, reason, media type and this user as the only user,
            // addressed to every expected member except this user.
            override fun sendInviteTerminate(intent: SIMAVChatIntent, reason: Int) {
                channel.invokeMethod(
                    _METHOD_AVCHAT_SEND_CUSTOM_INVITE_ACTION,
                    JsonUtils.toJson(
                        AVChatCustomInviteSend(
                            JsonUtils.toJson(
                                AVChatCustomInviteTerminate(
                                    intent.chatId,
                                    reason,
                                    intent.mediaType,
                                    listOf(myInfo)
                                )
                            ),
                            2,
                            mutableListOf<String>().apply {
                                addAll(intent.expectMembersList.filter { it != myInfo.id })
                            }
                        )
                    ))
            }

            // Asks Dart to pick members for the current call, then moves the team call to the
            // background. inviteTeamMembers later brings it back to the foreground with the picked
            // members.
            override fun selectMembersToInvite(avChatIntent: SIMAVChatIntent) {
                channel.invokeMethod(
                    _METHOD_AVCHAT_SELECT_TEAM_MEMBERS, JsonUtils.toJson(
                        AVChatSelectTeamMembersParams(
                            avChatIntent.sessionId,
                            avChatIntent.chatId,
                            avChatIntent.mediaType,
                            avChatIntent.expectMembersList
                        )
                    )

                )

                SIMAVChatFacade.instance.makeTeamAvToBackground(context)
            }
        })
        SIMAVChatFacade.instance.subscribeIncoming(object : SIMObserver<SIMAVChatIntent> {
            override fun onEvent(data: SIMAVChatIntent) {
                BLog.i("IChat", " subscribeIncoming onEvent ${Gson().toJson(data)}")
                // 3: team session
                if (data.sessionType == 3) {
                    // Team invites that do not list this user are ignored.
                    if (data.expectMembersList.contains(SIMAVChatFacade.instance.config.myInfo.id)) {
                        // With no call running, the session is recorded before the team call is
                        // received.
                        if (AVCallSessionManager.getCallingSession() == null) {
                            AVCallSessionManager.notifyAVCallSession(
                                data
                            )
                            SIMAVChatFacade.instance.receiveTeamAVChat(
                                context,
                                data
                            )
                        } else {
                            // A new intent for the call already running updates that call. Any
                            // other team call is declined by sending a terminate with reason 2.
                            if (AVCallSessionManager.getCallingSession()?.chatId == data.chatId) {
                                SIMAVChatFacade.instance.updateIntent(data)
                            } else {
                                SIMAVChatFacade.instance.config.sendInviteTerminate(
                                    data,
                                    2
                                )
                            }
                        }
                    }
                } else {
                    // For a non-team call, the reply is busy only when a different chat is already
                    // active. Otherwise the call is recorded and received, which also happens when
                    // it repeats the current chat.
                    if (AVCallSessionManager.getCallingSession() != null && AVCallSessionManager.getCallingSession()?.chatId != data.chatId) {
                        SIMAVChatFacade.instance.rejectP2pCallWithBusy(data)
                    } else {
                        AVCallSessionManager.notifyAVCallSession(data)
                        SIMAVChatFacade.instance.receiveP2PAVChat(context, data)
                    }

                }
            }

        })

    }

    /**
     * A method not listed here gets no reply from this service.
     */
    override fun onMethodCall(call: MethodCall, result: STLMethodChannelResult) {
        super.onMethodCall(call, result)
        when (call.method) {
            _METHOD_START_P2P_AUDIO_CHAT -> {
                startP2PAudioChat(call.arguments(), result)
            }
            _METHOD_START_P2P_VIDEO_CHAT -> {
                startP2PVideoChat(call.arguments(), result)
            }
            // 邀请群成员, 从悬浮窗返回
            _METHOD_AVCHAT_INVITE_TEAM_MEMBERS -> {
                inviteTeamMembers(call.arguments(), result)
            }
            // 收到自定义通知
            _METHOD_AVCHAT_RECEIVE_CUSTOM_INVITE_ACTION -> {
                receiveCustomInvite(call.arguments(), result)
            }
            // 接听群聊,加入房间
            _METHOD_AVCHAT_JOIN_ROOM -> {
                joinRoom(call.arguments(), result)
            }
            // 接收房间状态
            _METHOD_AVCHAT_RECEIVE_ROOM_STATE -> {
                receiveRoomState(call.arguments(), result)
            }
            _METHOD_AVCHAT_OPEN_RECORD_FOLDER -> {
                openSaveRecordFolder(result)
            }
            _METHOD_AVCHAT_INTERRUPT_CALL -> {
                interruptCall(result)
            }
        }
    }

    /**
     * The library call is made first, and success is posted 400 ms later on the main thread, so
     * Dart's call completes only after that delay.
     */
    private fun interruptCall(result: STLMethodChannelResult) {
        SIMAVChatFacade.instance.interruptCall()
        handler.postDelayed({
            result.onSuccess(null)
        }, 400)
    }

    /**
     * Replies success even when context is null and the folder is not opened.
     */
    private fun openSaveRecordFolder(result: STLMethodChannelResult) {
        context?.let {
            RecordUtils.openSaveRecordFold(it)
        }
        result.onSuccess(null)
    }

    private fun receiveRoomState(arguments: Any?, result: STLMethodChannelResult) {
        // The arguments must be a Map, or the cast throws ClassCastException. A map that does not
        // parse skips the update but still replies success.
        JsonUtils.fromMap(arguments as Map<*, *>, AVChatRoomState::class.java)?.let { s ->
            receiceRoomState(s)
        }

        result.onSuccess(null)
    }

    private fun joinRoom(arguments: Any?, result: STLMethodChannelResult) {
        // A null parse result reaches joinRoom, which then does nothing. The reply is success in
        // either case.
        joinRoom(JsonUtils.fromMap(arguments as Map<*, *>, AVChatRoomState::class.java))

        result.onSuccess(null)
    }

    private fun receiveCustomInvite(arguments: Any?, result: STLMethodChannelResult) {
        JsonUtils.fromMap(arguments as Map<*, *>, AVChatCustomInviteReceive::class.java)?.let { r ->
            if (r.inviteContent == null) {
                return@let
            }
            when (r.action) {
                // Action 1: the content is a room state. Its users are registered, and it is
                // passed to the config as a type-3 team intent.
                1 -> {
                    JsonUtils.fromJson(r.inviteContent!!, AVChatRoomState::class.java)
                        ?.let { c ->
                            registerInviteUser(c)
                            SIMAVChatFacade.instance.config.receiveCustomInvite(
                                SIMAVChatIntent(
                                    c.roomId,
                                    c.roomId,
                                    3,
                                    c.mediaType,
                                    c.initiateUser?.id ?: "",
                                    c.users.map { u -> u.id }.toMutableList()
                                )
                            )
                            result.onSuccess(null)
                            // Returns from the whole function, so the failure reply at the end is
                            // skipped.
                            return

                        }
                }
                // Action 2: the content is a termination, and its room id, reason and users are
                // passed to the config.
                2 -> {
                    JsonUtils.fromJson(
                        r.inviteContent!!,
                        AVChatCustomInviteTerminate::class.java
                    )?.let { c ->
                        SIMAVChatFacade.instance.config.receiveInviteTerminate(
                            c.roomId,
                            c.reason,
                            c.users
                        )
                        result.onSuccess(null)
                        return
                    }
                }
                else -> {}
            }
        }

        // Reached when the outer map or the inner invite content does not parse, or the action is
        // unknown.
        result.onFail("-1", "receiveCustomInvite params invalid")
    }

    /**
     * Runs when Dart returns the picked members. Both member groups are registered, and the team
     * call returns to the foreground with their ids. Success is replied even when context is null,
     * and a map that does not parse gets the failure reply.
     */
    private fun inviteTeamMembers(arguments: Any?, result: STLMethodChannelResult) {
        JsonUtils.fromMap(arguments as Map<*, *>, AVChatSelectTeamMemberResponse::class.java)?.let { r ->
            registerInviteUser(r)
            context?.let { c ->
                SIMAVChatFacade.instance.resumeTeamAvForeground(
                    c,
                    IncrementInviteParams(
                        r.roomId,
                        r.mediaType,
                        r.existedMembers?.map { m -> m.id },

                        r.newMembers?.map { m -> m.id })

                )
            }

            result.onSuccess(null)
            return
        }
        result.onFail("-1", "inviteTeamMembers params invalid")
    }

    /**
     * The String argument goes straight to dialP2PChat. Audio and video differ only in the media
     * type, 1 here and 2 in startP2PVideoChat. Success is replied even when context is null.
     */
    private fun startP2PAudioChat(arguments: Any?, result: STLMethodChannelResult) {
        context?.let {
            SIMAVChatFacade.instance.dialP2PChat(it, arguments as String, 1)
        }
        result.onSuccess(null)

    }

    private fun startP2PVideoChat(arguments: Any?, result: STLMethodChannelResult) {

        context?.let {
            SIMAVChatFacade.instance.dialP2PChat(it, arguments as String, 2)
        }
        result.onSuccess(null)

    }

    /**
     * Overloads for a list, a single user, a room state and a selection response all register
     * users with the config one by one.
     */
    private fun registerInviteUser(members: List<SIMAVChatUser>) {
        members.forEach { registerInviteUser(it) }
    }

    private fun registerInviteUser(user: SIMAVChatUser) {
        SIMAVChatFacade.instance.config.registerAvChatUser(user)
    }

    /**
     * Registers every listed user, plus the initiator when one is present.
     */
    private fun registerInviteUser(invite: AVChatRoomState) {
        registerInviteUser(invite.users)
        invite.initiateUser?.let {
            registerInviteUser(it)
        }
    }

    /**
     * Either member group may be null and is then skipped.
     */
    private fun registerInviteUser(selected: AVChatSelectTeamMemberResponse) {
        selected.existedMembers?.let {
            registerInviteUser(it)

        }

        selected.newMembers?.let {
            registerInviteUser(it)
        }
    }


    /**
     * Also called by receiveRoomState. While context is null, before init or after dispose,
     * neither registration nor the config update happens.
     */
    fun receiceRoomState(roomState: AVChatRoomState) {
        context?.let {
            registerInviteUser(roomState.users)
            roomState.initiateUser?.let {
                registerInviteUser(it)
            }
            SIMAVChatFacade.instance.config.receiveRoomState(roomState.toAVChatIntent())
        }

    }

    /**
     * Does nothing when roomState or context is null. Otherwise it registers the room's users
     * before joining with the intent built by toAVChatIntent.
     */
    fun joinRoom(roomState: AVChatRoomState?) {
        roomState?.let { state ->
            context?.let { c ->
                registerInviteUser(state.users)
                state.initiateUser?.let {
                    registerInviteUser(it)
                }
                SIMAVChatFacade.instance.joinTeamAVChat(
                    c,
                    state.toAVChatIntent(),
                    null
                )
            }
        }

    }

}
