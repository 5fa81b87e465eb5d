/*
 * Single entry point for outgoing, incoming and team audio/video calls. Outgoing calls build a
 * SIMAVChatIntent, ask for audio or video permission, and inside that callback notify
 * AVCallSessionManager, start the matching business service, and open the call page. Incoming,
 * accept and join paths skip permissions and go straight to service start and page launch. Every
 * page launch goes through startPage, which relies on buildIntent to pack the call data, state,
 * calling code and lifecycle hooks into extras. Cross-component updates (new intents, team
 * invites, interrupts) are posted on the default EventBus.
 */
package com.galvenia.lib_avchat_ui.avchat.out

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.galvenia.common.utils.BLActivityLifecycleUtils
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.lib_avchat_ui.avchat.base.InterruptCallSignal
import com.galvenia.lib_avchat_ui.avchat.base.SIMAVChatState
import com.galvenia.lib_avchat_ui.avchat.base.STLCustomActivityLifecycle
import com.galvenia.lib_avchat_ui.avchat.comm.permission.PermissionManager
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.SIMAVChatBusinessService
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.audiochat.view.AudioChatActivity
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.videochat.view.VideoChatActivity
import com.galvenia.lib_avchat_ui.avchat.teamavchat.SIMTeamAVChatBusinessService
import com.galvenia.lib_avchat_ui.avchat.teamavchat.apiwrap.SIMRTCTeamServiceWrap
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.IncrementInviteParams
import com.galvenia.lib_avchat_ui.avchat.teamavchat.view.TeamAVChatActivity
import com.galvenia.lib_avchat_ui.avchat.teamavchat.view.TeamAVChatReceiveActivity
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.service.SIMAVCallService
import com.galvenia.sim.sdk.SIMClient
import org.greenrobot.eventbus.EventBus

/**
 * Singleton: the private constructor means the only instance is the one reached through instance.
 */
class SIMAVChatFacade private constructor() {
    /**
     * Assigned by init; reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: SIMAVChatConfig

    companion object {
        @JvmStatic
        val instance: SIMAVChatFacade
            get() = Instance.mInstance
    }

    /**
     * Holder object, created by the JVM on first access to instance, so the facade is built lazily
     * and only once.
     */
    private object Instance {
        val mInstance = SIMAVChatFacade()
    }

    fun init(context: Context, avChatConfig: SIMAVChatConfig) {
        config = avChatConfig
        // Utility init and activity lifecycle registration need the Application; any other Context
        // only stores the config.
        if (context is Application) {
            BLAndroidUtils.init(context)
            BLActivityLifecycleUtils.getInstance().registerActivityLifecycleCallbacks(context)
        }
    }

    /**
     * The same observer goes to both the P2P call service and the team wrapper, so one subscriber
     * hears both kinds of incoming call; unSubscribeIncoming must be given that same observer to
     * remove it from both.
     */
    fun subscribeIncoming(observer: SIMObserver<SIMAVChatIntent>) {
        SIMClient.getService(SIMAVCallService::class.java).subscribeIncoming(observer)
        SIMRTCTeamServiceWrap.instance.subscribeIncoming(observer)
    }

    fun unSubscribeIncoming(observer: SIMObserver<SIMAVChatIntent>) {
        SIMClient.getService(SIMAVCallService::class.java).unsubscribeIncoming(observer)
        SIMRTCTeamServiceWrap.instance.unsubscribeIncoming(observer)
    }


    /********* P2P  */
    fun dialP2PChat(
        context: Context, account: String, mediaType: Int, extra: String? = null,
        customActivityLifecycle: STLCustomActivityLifecycle? = null
    ) {
        // The first field is left empty, the target account is both the second field and the only
        // member, the type is 1, the caller is the current user, and a null extra becomes an empty
        // string.
        val avChatData = SIMAVChatIntent(
            "",
            account,
            1,
            mediaType,
            SIMUserInfoManager.INSTANCE.curUserInfo.accountId,
            mutableListOf(account)
            ,extra ?: ""
        )
        // Only 1 (audio) and 2 (video) are handled; any other mediaType returns without requesting
        // permissions or starting anything.
        when (mediaType) {
            1 -> {
                PermissionManager.requestPermissions(
                    context,
                    PermissionManager.permissionAudio,
                    {
                        // Order matters: the session is announced first, so the callingCode that
                        // buildIntent reads inside startPage is taken after this notification.
                        AVCallSessionManager.notifyAVCallSession(avChatData)
                        SIMAVChatBusinessService.start(context, avChatData, SIMAVChatState.DIALING)
                        startPage(context, avChatData, SIMAVChatState.DIALING, AudioChatActivity::class.java,customActivityLifecycle)
                    })
            }
            2 -> {
                PermissionManager.requestPermissions(
                    context,
                    PermissionManager.permissionVideo,
                    {
                        AVCallSessionManager.notifyAVCallSession(avChatData)
                        SIMAVChatBusinessService.start(context, avChatData, SIMAVChatState.DIALING)
                        startPage(context, avChatData, SIMAVChatState.DIALING, VideoChatActivity::class.java,customActivityLifecycle)
                    })
            }
        }
    }

    fun receiveP2PAVChat(
        context: Context,
        avChatData: SIMAVChatIntent,
        customActivityLifecycle: STLCustomActivityLifecycle? = null
    ) {
        // The service is started in RINGING before the page type is checked, so it runs even when
        // no page is opened.
        SIMAVChatBusinessService.start(context, avChatData, SIMAVChatState.RINGING)
        // Example: mediaType 2 picks VideoChatActivity, 1 picks AudioChatActivity, and 3 gives
        // null, which makes startPage launch nothing.
        val page = when (avChatData.mediaType) {
            2 -> VideoChatActivity::class.java

            1 -> AudioChatActivity::class.java

            else -> null
        }

        startPage(context, avChatData, SIMAVChatState.RINGING,page,customActivityLifecycle)
    }

    /** Team */
    fun dialTeamAVChat(
        context: Context,
        sessionId: String,
        mediaType: Int,
        participant: List<String>,
        extra: String? = null,
        customActivityLifecycle: STLCustomActivityLifecycle? = null
    ) {
        // Team dial uses the session id as the second field and type 3; toMutableList copies the
        // participants, so later edits to the caller's list do not reach this intent.
        val avChatTeamDcto = SIMAVChatIntent(
            "",
            sessionId,
            3,
            mediaType,
            SIMUserInfoManager.INSTANCE.curUserInfo.accountId,
            participant.toMutableList(),
            extra ?: ""
        )
        when (mediaType) {
            1 -> {
                PermissionManager.requestPermissions(context,
                        PermissionManager.permissionAudio,
                        {
                            AVCallSessionManager.notifyAVCallSession(avChatTeamDcto)
                            SIMTeamAVChatBusinessService.start(context, avChatTeamDcto, SIMAVChatState.DIALING)
                            startPage(context, avChatTeamDcto, SIMAVChatState.DIALING, TeamAVChatActivity::class.java,customActivityLifecycle)
                        })
            }
            2 -> {
                PermissionManager.requestPermissions(context,
                        PermissionManager.permissionVideo,
                        {
                            AVCallSessionManager.notifyAVCallSession(avChatTeamDcto)
                            SIMTeamAVChatBusinessService.start(context, avChatTeamDcto, SIMAVChatState.DIALING)
                            startPage(context, avChatTeamDcto, SIMAVChatState.DIALING, TeamAVChatActivity::class.java,customActivityLifecycle)
                        })
            }
        }
    }

    fun receiveTeamAVChat(
        context: Context,
        avChatData: SIMAVChatIntent,
        customActivityLifecycle: STLCustomActivityLifecycle? = null
    ) {
        // An incoming team call opens the separate receive page in RINGING; accepting later goes
        // through acceptTeamAVChat to TeamAVChatActivity.
        SIMTeamAVChatBusinessService.start(context, avChatData, SIMAVChatState.RINGING)
        startPage(context, avChatData, SIMAVChatState.RINGING, TeamAVChatReceiveActivity::class.java,customActivityLifecycle)
    }

    fun acceptTeamAVChat(
        context: Context,
        avChatTeamData: SIMAVChatIntent,
        customActivityLifecycle: STLCustomActivityLifecycle?
    ) {
        SIMTeamAVChatBusinessService.start(context, avChatTeamData, SIMAVChatState.ACCEPT)
        startPage(context, avChatTeamData, SIMAVChatState.ACCEPT, TeamAVChatActivity::class.java,customActivityLifecycle)
    }

    /**
     * Same steps as acceptTeamAVChat; the only difference is that the lifecycle argument defaults
     * to null here.
     */
    fun joinTeamAVChat(
        context: Context,
        avChatTeamData: SIMAVChatIntent,
        customActivityLifecycle: STLCustomActivityLifecycle? = null
    ) {
        SIMTeamAVChatBusinessService.start(context, avChatTeamData, SIMAVChatState.ACCEPT)
        startPage(context, avChatTeamData, SIMAVChatState.ACCEPT, TeamAVChatActivity::class.java,customActivityLifecycle)
    }


    /**
     * Subscribers of the default EventBus receive the updated intent; nothing is posted to any
     * service here.
     */
    fun updateIntent(data: SIMAVChatIntent) {
        EventBus.getDefault().post(data);
    }

    /**
     * 单聊忙线拒绝
     */
    fun rejectP2pCallWithBusy(data: SIMAVChatIntent) {
        SIMClient.getService(SIMAVCallService::class.java).busyToReject(data)
    }


    /**
     * Returns null only when page is null; otherwise data and state are added only when given,
     * while the calling code and a lifecycle object are always added.
     */
    fun buildIntent(
        context: Context,
        avChatData: SIMAVChatIntent? = null,
        pageState: Int? = null,
        page: Class<out Activity>?,
        customActivityLifecycle: STLCustomActivityLifecycle? = null
    ): Intent? {
        page ?: return null
        val intent = Intent()
        avChatData?.run {
            intent.putExtra("KEY_AVCHAT_DATA", this)
        }
        pageState?.run {
            intent.putExtra("KEY_AVCHAT_STATE", this)
        }
        // The calling code is read when the intent is built, not when the activity starts.
        intent.putExtra("KEY_AVCHAT_CODE", AVCallSessionManager.callingCode)
        // A fresh STLCustomActivityLifecycle stands in for null, so the receiving activity always
        // finds this extra.
        intent.putExtra("KEY_CUSTOM_ACTIVITY", customActivityLifecycle ?: STLCustomActivityLifecycle())
        intent.setClass(context, page)
        // NEW_TASK lets a non-Activity context such as the Application start the page; assigning
        // flags replaces any flags set earlier.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }


    fun startPage(
        context: Context,
        avChatData: SIMAVChatIntent,
        pageState: Int?,
        page: Class<out Activity>?,
        customActivityLifecycle: STLCustomActivityLifecycle? = null
    ) {
        // A null page yields a null intent, and in that case the launch is skipped.
        val intent: Intent? = buildIntent(context, avChatData, pageState, page,customActivityLifecycle)
        intent?.run {
            context.startActivity(this)
        }
    }


    /**
     * ====================TeamAV======================
     */


    fun makeTeamAvToBackground(context: Context) {
        // Only closes TeamAVChatActivity; the context parameter is not used.
        BLActivityUtils.finishActivity(TeamAVChatActivity::class.java, false)
    }

    fun resumeTeamAvForeground(
        context: Context,
        params: IncrementInviteParams,
        customActivityLifecycle: STLCustomActivityLifecycle? = null
    ) {
        // A non-null chatting intent means a team call is still active.
        if (SIMRTCTeamServiceWrap.instance.getChattingIntent() != null) {
            // A team call is still running: forward the invite and bring its page back
            EventBus.getDefault().post(params)
            // No pageState is passed, so the resumed page gets no KEY_AVCHAT_STATE extra and has
            // to rely on the posted params and the existing call data.
            val intent = buildIntent(context,
                    SIMRTCTeamServiceWrap.instance.getChattingIntent()!!,
                    page = TeamAVChatActivity::class.java,
                    customActivityLifecycle =  customActivityLifecycle)
            context.startActivity(intent)
        } else {
            // No running call: join the room with the existing and the newly invited members
            val doJoin: () -> Unit = {
                joinTeamAVChat(
                    context, SIMAVChatIntent(
                        params.roomId!!, params.roomId!!, 3, params.mediaType, SIMUserInfoManager.INSTANCE.curUserInfo.accountId,
                        mutableListOf<String>().apply {
                            // Null member lists count as empty; existing members come before new
                            // ones and duplicates are kept. roomId must be non-null because it
                            // fills both id fields.
                            addAll(params.existedMembers ?: listOf())
                            addAll(params.newMembers ?: listOf())
                        }
                    )
                )
            }

            // As with dialing, a mediaType other than 1 or 2 does nothing, so the join never
            // happens.
            when (params.mediaType) {

                1 -> PermissionManager.requestPermissions(
                    context,
                    PermissionManager.permissionAudio,
                    doJoin
                )
                2 -> PermissionManager.requestPermissions(
                    context,
                    PermissionManager.permissionVideo,
                    doJoin
                )
            }
        }
    }


    /**
     * Posts a new InterruptCallSignal on the default EventBus; ending the call is left to whatever
     * has subscribed to it.
     */
    fun interruptCall() {
        EventBus.getDefault().post(InterruptCallSignal())
    }
}
