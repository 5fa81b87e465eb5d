/*
 * Keeps the latest audio/video room state per room and spreads each update to listeners. States
 * come from server custom notifications, once init has registered the observer, and from an
 * on-demand HTTP fetch. Both paths end in updateTeamAVRoomState, which stores the state, emits it
 * on a shared flow and hands it to the chat plugin's AV service.
 */
package com.evretra.bls.uilib.chat.manager

import android.util.Log
import com.evretra.bls.uilib.chat.customnotification.AVCallUpdateRoomNotification
import com.evretra.bls.uilib.chat.customnotification.FxChatCustomNotification
import com.evretra.bls.uilib.chat.customnotification.FxChatCustomNotificationType
import com.evretra.bls.uilib.module.chat.api.GroupChatApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galvenia.lib_avchat_ui.avchat.out.AVCallSessionManager
import com.galvenia.sim.base.service.SIMMsgServiceObserve
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.StlChatPlugin
import com.galvenia.stl_chat_plugin.bean.avchat.AVChatRoomState
import com.galvenia.stl_chat_plugin.service.STLAVChatService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object AVCallManager {
    /**
     * Keyed by roomId, so a newer state for the same room replaces the older one; nothing here
     * removes entries.
     */
    private val teamAVChatRoomCache: MutableMap<String, AVChatRoomState> = mutableMapOf()

    val teamAVChatRoomStateFlow = MutableSharedFlow<AVChatRoomState>()
    /**
     * One Gson instance parses notification payloads and fetched room states alike.
     */
    val gson: Gson =
        GsonBuilder().registerTypeAdapterFactory(NullListAdapterFactory()).create()

    fun init() {
        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeCustomNotification(true) {
                Log.e("AVCallManager", it.content.toString())
                // The payload is parsed once generically to read customType, then again as the
                // room-update type to reach its data.
                val notification = gson.fromJson(
                    it.content, FxChatCustomNotification::class.java
                )
                // 101: audio/video room state update
                if (notification?.customType == FxChatCustomNotificationType.updateTeamAVCallRoomState
                ) {
                    gson.fromJson(
                        it.content ?: "",
                        AVCallUpdateRoomNotification::class.java
                    )?.data?.let { roomS ->
                        updateTeamAVRoomState(
                            roomS
                        )
                    }
                }


            }
    }

    /**
     * The cache is written before the flow emission starts, so a collector reacting to the
     * emission can already read this state through findLastAVRoomState.
     */
    fun updateTeamAVRoomState(teamRoomSate: AVChatRoomState) {
        teamAVChatRoomCache[teamRoomSate.roomId] = teamRoomSate
        // emit suspends, so a coroutine is launched on the main dispatcher; without a replay
        // buffer, states emitted while nothing collects are not redelivered.
        MainScope().launch {
            refreshFlow(teamRoomSate)
        }
        StlChatPlugin.getService(STLAVChatService::class.java)?.receiceRoomState(teamRoomSate)
    }

    suspend fun refreshFlow(teamRoomSate: AVChatRoomState) {
        teamAVChatRoomStateFlow.emit(teamRoomSate)
    }

    fun fetchNewestRoomState(fxGroupId: String) {
        RequestUtil.httpRequest(
            GroupChatApi.fetchNewestRoomState(fxGroupId),
            object : BlsCallBack {
                override fun onSuccess(returnModel: ReturnModel?) {
                    // Only a successful sub code with a non-null body produces an update.
                    if (returnModel.isSubCodeSuccess()) {
                        returnModel?.bodyMessage?.let {
                            gson.fromJson(it, AVChatRoomState::class.java)?.let { roomS ->
                                updateTeamAVRoomState(roomS)
                            }
                        }
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

                }

            }
        )
    }

    /**
     * The lookup key must be the room's roomId, whatever the caller calls it.
     */
    fun findLastAVRoomState(contactId: String): AVChatRoomState? {
        return teamAVChatRoomCache[contactId]
    }

    fun isCalling(): Boolean {
        return AVCallSessionManager.getCallingSession() != null
    }

}
