/*
 * Serves friend data and per-contact notification settings to the SIM layer over RongCloud. Friend
 * lookups and field updates read RCFriendRepository or the local friend DAO, then turn the
 * observed result into a SIMCallBack or lambda call. Mute and notification calls go straight to
 * RongIMClient for PRIVATE conversations keyed by account id. No state is kept between calls. SDK
 * errors in the lambda-style methods are logged and reported as an empty list or false instead of
 * a failure.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMErrorCode
import com.galvenia.sim.base.constant.SIMFriendFieldEnum
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.service.SIMFriendService
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import com.galvenia.sim.rongcloud.im.callback.RCResultCallback
import com.galvenia.sim.rongcloud.repository.RCFriendRepository
import com.galvenia.sim.rongcloud.utils.observeOnce
import com.galvenia.sim.rongcloud.utils.observeOnlyOnce

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

private const val TAG = "RCFriendService"

class RCFriendService : SIMFriendService {
    override fun getFriends(callback: SIMCallBack<List<SIMFriend>>) {
        // curUserInfo.accountId is read only after this check, so a logged-out caller gets
        // USER_NOT_LOGIN and no query is made.
        if (!SIMUserInfoManager.INSTANCE.hasLogin) {
            callback.onFail(SIMErrorCode.USER_NOT_LOGIN, "未登录")
            return
        }

        val data = RCFriendRepository.queryFriend(SIMUserInfoManager.INSTANCE.curUserInfo.accountId, false)
        data.observeOnce { resource ->
            SIMLog.d(TAG, "getFriends: ${resource.data}")
            // Any status other than SUCCESS or ERROR falls into the empty branch, so the callback
            // is not invoked for it.
            when (resource.status) {
                // A SUCCESS resource must carry non-null data; the !! throws if it does not.
                SIMStatus.SUCCESS -> callback.onSuccess(resource.data!!)
                SIMStatus.ERROR -> callback.onFail(-1, resource.message)
                else -> {

                }
            }
        }
    }

    override fun isMyFriend(accountId: String, callback: (Boolean) -> Unit) {
        // If userDatabase or friendDao() is null, the ?. chain stops and callback is never
        // invoked.
        RCDatabase.userDatabase?.friendDao()?.queryMutualFriend(accountId)
            ?.observeOnlyOnce {
                // A non-null row means the account is a mutual friend; null gives false.
                callback(it != null)
            }
    }

    override fun getFriendByAccount(account: String, callback: ((SIMFriend?) -> Unit)) {
        val data = RCFriendRepository.getFriendByAccount(account)
        data.observeOnlyOnce {
            callback?.invoke(it)
        }
    }

    /**
     * The mute list is the blocked PRIVATE conversations, reported as their targetIds; a null list
     * from the SDK is passed on as an empty list.
     */
    override fun getMuteList(callback: (List<String>) -> Unit) {
        RongIMClient.getInstance().getBlockedConversationList(object :
            RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversationList: List<Conversation>?) {
                callback.invoke(conversationList?.map { it.targetId } ?: emptyList())
            }

            // An error yields the same empty list as having no muted contacts, so callers cannot
            // tell the two apart.
            override fun onError(error: RongIMClient.ErrorCode?) {
                SIMLog.e("getMuteList error code: ${error?.code}  msg: ${error?.message}")
                callback.invoke(emptyList())
            }
        }, Conversation.ConversationType.PRIVATE)
    }

    override fun setMessageNotify(accountId: String, notify: Boolean, callback: SIMCallBack<Boolean>) {
        // For example, notify = false sets DO_NOT_DISTURB on the PRIVATE conversation with
        // accountId.
        val status = if (notify)
            Conversation.ConversationNotificationStatus.NOTIFY
        else
            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB

        RongIMClient.getInstance().setConversationNotificationStatus(
            Conversation.ConversationType.PRIVATE,
            accountId,
            status,
            object :
                RCResultCallback<Conversation.ConversationNotificationStatus, Boolean>(callback) {
                override fun onSuccess(
                    result: Conversation.ConversationNotificationStatus,
                    resultCallback: SIMCallBack<Boolean>?
                ) {
                    // Success reports the requested notify flag, not the status value returned by
                    // the SDK.
                    resultCallback?.onSuccess(notify)
                }
            }
        )
    }

    override fun isNeedMessageNotify(accountId: String, callback: (Boolean) -> Unit) {
        RongIMClient.getInstance().getConversationNotificationStatus(
            Conversation.ConversationType.PRIVATE,
            accountId, object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                override fun onSuccess(status: Conversation.ConversationNotificationStatus?) {
                    // Only NOTIFY gives true; DO_NOT_DISTURB and a null status both give false.
                    callback.invoke(status == Conversation.ConversationNotificationStatus.NOTIFY)
                }

                override fun onError(error: RongIMClient.ErrorCode?) {
                    SIMLog.e("isNeedMessageNotify error code: ${error?.code}  msg: ${error?.message}")
                    // A failed lookup is reported as false, the same as a muted conversation.
                    callback.invoke(false)
                }

            }
        )
    }

    override fun updateFriendFields(
        friendAccount: String,
        fields: Map<SIMFriendFieldEnum, *>,
        callback: SIMCallBack<Boolean>
    ) {
        val data = RCFriendRepository.updateFriendFields(friendAccount, fields)
        data.observeOnlyOnce {
            // Every status other than SUCCESS, not only ERROR, is reported as UPDATE_DATA_FAIL
            // with the resource message.
            if (it.status == SIMStatus.SUCCESS) callback?.onSuccess(true) else {
                callback?.onFail(
                    SIMErrorCode.UPDATE_DATA_FAIL,
                    it.message
                )
            }
        }
    }
}
