/*
 * Drives a chat screen whose history is paged from the server instead of the local store, on top
 * of the shared base chat presenter. The session type is read from the launch bundle and must be
 * parsed before the name, the first load or any page request is used. The first load builds an
 * empty anchor message from the chosen start time, and the base class's first query then calls
 * back into queryMessageList. That method fetches one remote page at a time and sends the result
 * to the view and to an optional callback.
 */
package com.evretra.bls.chat.remotechathistory.presenter

import android.os.Bundle
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.presenter.ImpBaseChatPresenter
import com.evretra.bls.chat.remotechathistory.contract.RemoteChatHistoryContract
import com.evretra.bls.chat.remotechathistory.model.ImpRemoteChatHistoryModel
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.helper.SIMTeamHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.utils.id2String
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.sdk.SIMClient
import kotlinx.coroutines.launch

/**
 * 远程聊天历史
 */
class ImpRemoteChatHistoryPresenter(view: RemoteChatHistoryContract.View) :
    ImpBaseChatPresenter<RemoteChatHistoryContract.View>(view), RemoteChatHistoryContract.Presenter {
    /**
     * Set only in v2pParseBundle, so reading it before the bundle is parsed throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var sessionType: SIMSessionType
    private val iModel: RemoteChatHistoryContract.Model = ImpRemoteChatHistoryModel(this)

    override fun v2pIsHideFreeFormEnter(): Boolean = true

    override suspend fun getName(): String? {
        // A session type other than P2P or Team, or a null lookup result, falls back to the string
        // resource.
        return when (sessionType) {
            SIMSessionType.P2P -> SIMUserInfoHelper.getNickName(sessionId)
            SIMSessionType.Team -> SIMTeamHelper.queryTeamBlock(sessionId)?.teamName
            else -> null
        } ?: id2String(R.string.fxchat_chat_chat_user_setting_roaming)
    }

    override val avatar: String? = null

    override fun v2pDoMore() {
    }

    override fun v2pParseBundle(bundle: Bundle) {
        super.v2pParseBundle(bundle)
        // The bundle int is used as an ordinal: a missing key gives 0, the first constant, and an
        // out-of-range value throws.
        sessionType = SIMSessionType.values()[bundle.getInt("sessionType")]
    }

    override fun initMsgData() {
        lifecycleScope.launch {
            // Uses the stored message's time when an anchor id is given and found, and the current
            // time otherwise.
            val initMessageTime = when {
                anchorMsgId.isNullOrBlank() -> BLTimeUtils.getNowMills()
                else -> SIMMessageHelper.queryMessagesByMessageId(anchorMsgId!!)?.time
                    ?: BLTimeUtils.getNowMills()
            }
            // The empty anchor sits 10000 ms after the chosen time, so a message at 1,000,000
            // yields an anchor at 1,010,000.
            val anchorMessage = SIMClient.getService(SIMMsgService::class.java).createEmptyMessage(
                sessionId,
                sessionType,
                initMessageTime + 10000
            )
            firstQueryMessageList(anchorMessage, com.galvenia.sim.base.constant.SIMGetMessageDirection.FRONT)
        }
    }

    override fun queryMessageList(
        anchorMessage: SIMMessage,
        direction: SIMGetMessageDirection,
        isResetList: Boolean,
        callback: SIMCallBack<List<SIMMessage>>?
    ) {
        // Requests 20 messages per page from the remote history, in the caller's direction.
        SIMClient.getService(SIMMsgService::class.java).getRemoteHistoryMessages(
            anchorMessage,
            20,
            direction,
            false,
            false,
            object : SIMCallBack<List<SIMMessage>> {
                override fun onSuccess(data: List<SIMMessage>) {
                    getView()?.p2vQueryMessageListSuccess(
                        data,
                        direction,
                        data.size >= 20,
                        isResetList
                    )
                    callback?.onSuccess(data)
                }

                // Failures reach only the optional callback, and the view is not notified.
                override fun onFail(code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                }
            }
        )
    }
}
