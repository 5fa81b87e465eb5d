/*
 * Renders a chat row for an audio or video call message and lets a tap call the same party back.
 * bindContentBodyView looks up the views, then getTipContent picks the row text from the
 * attachment status, whether the current user sent the message, and a hang-up code in the
 * message's local extension. getTipContent also sets isNeedTip, and bindContentBodyView reads that
 * flag right after to decide whether the red dot shows. leftLayout and rightLayout style the row
 * for each side. onItemClick clears the dot and starts an audio or video call through a
 * permission-annotated method.
 */
package com.evretra.bls.chat.chat.viewholder

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.galvenia.common.permission.annotation.RequestPermission
import com.galvenia.common.permission.annotation.RequestPermissionRefuse
import com.galvenia.common.utils.BLResUtils
import com.galvenia.lib_avchat_ui.avchat.out.SIMAVChatFacade
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMAvChatAttachment
import com.galvenia.sim.base.bean.avchat.SIMAVMediaType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import org.json.JSONObject

/**
 * 音视频聊天
 */
class MsgViewHolderAVCall(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>)
    : MsgViewHolderWrapper(adapter) {

    lateinit var llAvCall: ViewGroup
    lateinit var ivAvCallTip: ImageView
    lateinit var tvAvCallTip: TextView
    lateinit var vRedPoint: View
    /**
     * Set only inside getTipContent, for incoming calls of status 2, 4 or 5 sent by someone else;
     * it is read straight after to show the red dot.
     */
    var isNeedTip = false


    // 取消
    val stateHangUpByCancel = 1

    // 发生异常,自己挂断
    val stateHangUpByMyErr = 3

    // 断网挂断
    val stateHangUpByNetErr = 4

    // hang up的key
    val keyHangup = "KEY_HANG_UP"

    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_av_call
    }

    override fun bindContentBodyView() {
        tvAvCallTip = findViewById(R.id.tv_av_call_tip)
        ivAvCallTip = findViewById(R.id.iv_av_call_type)
        llAvCall = findViewById(R.id.ll_av_call)
        // Reset before each bind because a reused holder could still hold true from an earlier
        // row; getTipContent must run before the visibility check so the flag is current.
        isNeedTip = false
        tvAvCallTip.text = getTipContent()
        vRedPoint = getRedPointView()
        vRedPoint.visibility =
            if (isNeedTip && !SIMMessageHelper.avCallMsgResponse(message)) View.VISIBLE else View.GONE
    }

    override fun getLongActions(): List<Int> {
        // toMutableList makes a copy, so the list from super is never changed; for example [1, 2,
        // 3] becomes [1, 3, 4].
        var longActions: List<Int> = super.getLongActions()
        // 将撤回删除操作替换为普通删除
        if (longActions.contains(2)) {
            longActions = longActions.toMutableList()
            longActions.remove(2)
            longActions.add(4)
        }
        return longActions
    }

    /**
     * 获取提示内容
     */
    private fun getTipContent(): String {
        val attachment =
            message.msgAttachment as SIMAvChatAttachment
        val fromAccount = message.fromAccount
        val rcUid = LoginUtil.getCurUser().uiaModel?.fxchatModel?.rcUid
        // rcUid comes through null-safe calls, so when it is null isMine is true only if
        // fromAccount is also null.
        val isMine = fromAccount == rcUid
        // Any status other than 1 to 6 leaves this empty string as the row text.
        var content = ""
        when (attachment.status) {
            1 -> {
                val duration = attachment.duration
                // The entry for the current account id is used, a different id from the rcUid
                // above; a null list or no matching entry gives 0. For example [{accid=A,
                // duration=65}] with current account A passes 65 to formatCallTime.
                val durationI = duration?.firstOrNull {
                    it.accid.equals(
                        SIMUserInfoManager.INSTANCE.curUserInfo.accountId
                    )
                }?.duration ?: 0L
                val str: String = TimeUtils.formatCallTime(durationI)
                val localExt = message.localExtension

                // With no local extension there is no hang-up code, so the plain success text is
                // used.
                if (localExt.isNullOrBlank()) {
                    content = context.getString(
                        R.string.fxchat_chat_avchat_success,
                        str
                    )
                } else {
                    // Malformed extension text makes the JSONObject constructor throw
                    // JSONException, and this method does not catch it.
                    val jsonExten =JSONObject(message.localExtension!!)

                    if (jsonExten.has(keyHangup)) {
                        // Matching uses equals on the parsed value, so only an Int 3 or 4 picks a
                        // special text; a string "3", or any other value, falls to the else
                        // branch.
                        when (jsonExten.get(keyHangup)) {
                            stateHangUpByMyErr -> content = context.getString(
                                R.string.fxchat_chat_avchat_success_broken,
                                str
                            )
                            stateHangUpByNetErr -> content = context.getString(
                                R.string.fxchat_chat_avchat_success_connect_fail,
                                str
                            )
                            else -> content = context.getString(
                                R.string.fxchat_chat_avchat_success,
                                str
                            )
                        }
                    } else {
                        content = context.getString(
                            R.string.fxchat_chat_avchat_success,
                            str
                        )
                    }
                }
            }

            // An outgoing call of this status reads as cancelled by me; an incoming one also flags
            // the red dot.
            2 -> if (isMine) {
                content =
                    context.getString(R.string.fxchat_chat_avchat_miss_cancel_myself)
            } else {
                isNeedTip = true
                content =
                    context.getString(R.string.fxchat_chat_avchat_miss_other_cancel)
            }

            3 -> {
                // Status 3 never sets isNeedTip, so a rejected call never shows the dot.
                content = if (isMine) {
                    context.getString(R.string.fxchat_chat_avchat_reject_by_other)
                } else {
                    context.getString(R.string.fxchat_chat_avchat_reject_myself)
                }
            }

            4 -> if (isMine) {
                // Null or blank text is ruled out here, so it gives the plain miss text.
                if (!message.localExtension.isNullOrBlank()) {
                    val jsonObject =JSONObject(message.localExtension!!)
                    if (jsonObject.has(keyHangup)) {
                        val value = jsonObject.get(keyHangup)
                        // The safe cast turns a non-Int value into null, which never equals 1; for
                        // example a stored 1 gives the cancel-myself text, while "1" or 4 gives
                        // the plain miss text.
                        if (stateHangUpByCancel == (value as? Int)) {
                            content =
                                context.getString(R.string.fxchat_chat_avchat_miss_cancel_myself)
                        } else {
                            content = context.getString(R.string.fxchat_chat_avchat_miss)
                        }
                    } else {
                        content = context.getString(R.string.fxchat_chat_avchat_miss)
                    }
                } else {
                    content = context.getString(R.string.fxchat_chat_avchat_miss)
                }
            } else {
                // Incoming calls of status 4 take the timeout text and flag the red dot.
                isNeedTip = true
                content = context.getString(R.string.fx_chat_avchat_timeout_miss)
            }

            5 -> {
                if (isMine) {
                    content = context.getString(R.string.fxchat_chat_avchat_miss_other_busy)
                } else {
                    isNeedTip = true
                    content =
                        context.getString(R.string.fxchat_chat_avchat_miss_other_no_receive)
                }
            }

            // Status 6 gives the same text whoever sent the message.
            6 -> {
                content =
                    context.getString(R.string.fxchat_chat_avchat_accept_by_other_client)
            }
        }

        return content
    }

    override fun leftLayout() {

        val attachment =
            message.msgAttachment as SIMAvChatAttachment
        // Resetting scale to 1 undoes the mirroring that rightLayout may have left on a recycled
        // holder.
        llAvCall.scaleX = 1f
        tvAvCallTip.scaleX = 1f
        tvAvCallTip.setTextColor(
            BLResUtils.getColor(R.color.main_c1)
        )
        ivAvCallTip.setImageResource(
            if (attachment.type == 1) {
                R.drawable.chat_ic_call_audio
            } else {
                R.drawable.chat_ic_more_video
            }
        )
    }

    override fun rightLayout() {

        val attachment =
            message.msgAttachment as SIMAvChatAttachment
        // A scale of -1 mirrors the container for the right-hand side; the text view gets its own
        // -1 so that, inside the flipped container, its text reads normally.
        llAvCall.scaleX = -1f
        tvAvCallTip.scaleX = -1f
        tvAvCallTip.setTextColor(
            BLResUtils.getColor(R.color.main_c1_1)
        )
        ivAvCallTip.setImageResource(
            if (attachment.type == 1) {
                R.drawable.chat_ic_call_audio_mainc1_1
            } else {
                R.drawable.chat_ic_call_video_main_c1_1
            }
        )
    }

    override fun onItemClick() {
        val attachment =
            message.msgAttachment as SIMAvChatAttachment
        // The response is recorded before dialing, so the dot stays cleared on later binds even if
        // the call does not start.
        SIMMessageHelper.setAvCallMsgResponse(message)
        vRedPoint.visibility = View.GONE

        // The callback uses the same media rule as the icon: type 1 dials audio, anything else
        // dials video.
        if (attachment.type == 1) {
            startAudioCall()
        } else {
            startVideoCall()
        }
    }

    @RequestPermission(permissions = arrayOf(Manifest.permission.RECORD_AUDIO), request = 1)
    fun startAudioCall() {
        // Team sessions start the call through the Flutter bottom-panel channel; every other
        // session type dials a one-to-one call on the session id.
        if (message.sessionType == SIMSessionType.Team){
            BlsFlutter
                .flutterBoostBinding
                .chatBottomPanelChannel
                .startTeamAVCall(message.sessionId,SIMAVMediaType.Audio)
        }else {
            SIMAVChatFacade.instance
                .dialP2PChat(context, message.sessionId, SIMAVMediaType.Audio)
        }

    }

    /**
     * Request code 2 asks for microphone and camera; code 1 on startAudioCall asks for microphone
     * only. These codes are the values handled by requestPermissionRefuse.
     */
    @RequestPermission(
        permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
        request = 2
    )
    fun startVideoCall() {
        if (message.sessionType == SIMSessionType.Team){
            BlsFlutter
                .flutterBoostBinding
                .chatBottomPanelChannel
                .startTeamAVCall(message.sessionId,SIMAVMediaType.Video)
        }else {
            SIMAVChatFacade.instance
                .dialP2PChat(context, message.sessionId, SIMAVMediaType.Video)
        }
    }

    @RequestPermissionRefuse
    private fun requestPermissionRefuse(request:Int){
        // Each code opens a settings dialog with the matching usage description; any other code
        // does nothing.
        when (request) {
            1 -> {
                PermissionHelper(context).openSettingContentDialog(R.string.NSMicrophoneUsageDescription.id2String())
            }
            2 -> {
                PermissionHelper(context).openSettingContentDialog(R.string.NSCameraUsageDescription.id2String())
            }
        }
    }

}
