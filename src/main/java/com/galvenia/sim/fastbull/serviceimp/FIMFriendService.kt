/*
 * Serves friend lookups and per-contact notification settings for the signed-in user from the
 * local friend and session stores, and reports each result through the caller's callback. Several
 * methods query on Dispatchers.IO inside userLifecycleScope and switch to Dispatchers.Main for the
 * callback. Muting is kept as a session block time: setMessageNotify writes it, and getMuteList
 * and isNeedMessageNotify read it, both treating null or 0 as not muted.
 */
package com.galvenia.sim.fastbull.serviceimp

import androidx.lifecycle.asFlow
import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMErrorCode
import com.galvenia.sim.base.constant.SIMFriendFieldEnum
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.manager.userLifecycleScope
import com.galvenia.sim.base.service.SIMFriendService
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.bean.FIMRecentSession
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.FriendEntity
import com.galvenia.sim.fastbull.core.im.repository.FriendRepository
import com.galvenia.sim.fastbull.core.im.repository.SessionRepository
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FIMFriendService : SIMFriendService {
    override fun getFriends(callback: SIMCallBack<List<SIMFriend>>) {
        // Without a login there is no current accountId to query, so the call fails at once with
        // USER_NOT_LOGIN and a message meaning not logged in.
        if (!SIMUserInfoManager.INSTANCE.hasLogin) {
            callback.onFail(SIMErrorCode.USER_NOT_LOGIN, "未登录");
            return;
        }
        with(FlowExt) {
            // with(FlowExt) brings collectSTLResource into scope, and the LiveData from
            // queryFriend is turned into a Flow whose resources are handled below.
            FriendRepository.queryFriend(SIMUserInfoManager.INSTANCE.curUserInfo.accountId, false).asFlow().collectSTLResource {
                SIMLog.d("FIMFriendService", "getFriends: ${it.data}")
                // Statuses other than SUCCESS and ERROR are ignored, and ERROR is reported as code
                // -1 with the resource's message.
                when (it.status) {
                    SIMStatus.SUCCESS -> {
                        callback.onSuccess(it.data!!)
                    }
                    SIMStatus.ERROR -> {
                        callback.onFail(-1, it.message)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun isMyFriend(
        accountId: String,
        callback: (Boolean) -> Unit
    ) {
        userLifecycleScope.launch {
            // If userDatabase or its friendDao is null, the lookup yields null and false is
            // reported.
            val friend:FriendEntity? = withContext(Dispatchers.IO) {
                FIMDatabaseManager.userDatabase?.friendDao()?.queryMutualFriend(accountId)
            }
            callback(friend != null)
        }
    }

    override fun getFriendByAccount(
        accountId: String,
        callback: ((SIMFriend?) -> Unit)
    ) {
        // A fresh MainScope on each call runs the lookup and the callback on the main thread.
        // cancel() then cancels the launched coroutine's own scope after the callback has run.
        MainScope().launch {
            callback?.invoke(FriendRepository.getFriendByAccount(accountId))
            cancel()
        }
    }

    override fun getMuteList(callback: (List<String>) -> Unit) {
        // The handler only prints the stack trace, so if the query throws, the callback is never
        // called.
        userLifecycleScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }
        ) {
            // Muted sessions are those with a non-zero block time
            val list = SessionRepository.querySessionsBlock().filter {
                // For example, a blockTime of 5 is kept and its sessionId listed, while null or 0
                // is dropped.
                !(it.session.blockTime == null || it.session.blockTime == 0L)
            }.map {
                it.session.sessionId
            }
            withContext(Dispatchers.Main) {
                callback(list)
            }
        }
    }

    override fun setMessageNotify(
        accountId: String,
        notify: Boolean,
        callback: SIMCallBack<Boolean>
    ) {
        // When notify is true, closeBlocked is called; when false, setBlocked is called. Both act
        // on the P2P session for accountId.
        userLifecycleScope.launch(Dispatchers.Main) {
            val model = if (notify) {
                SessionRepository.closeBlocked(accountId, SIMSessionType.P2P)
            } else {
                SessionRepository.setBlocked(accountId, SIMSessionType.P2P)
            }
            model?.let {
                if (it.isSuccess) {
                    callback.onSuccess(true)
                } else {
                    callback.onFail(model.code, model.message)
                }
            }?:run {
                // A null model from the repository is reported as code -1 with no message.
                callback.onFail(-1, null)
            }
        }
    }

    override fun isNeedMessageNotify(
        accountId: String,
        callback: (Boolean) -> Unit
    ) {
        userLifecycleScope.launch(Dispatchers.IO) {
            val session = SessionRepository.querySessionBlock(accountId, SIMSessionType.P2P)
            // A session of any other type gets no callback at all.
            if (session == null || session is FIMRecentSession) {
                val blockTime = (session as? FIMRecentSession)?.blockTime
                // need is true when there is no session or its blockTime is null or 0. A blockTime
                // of 5 gives false, the same session getMuteList would list.
                val need =
                    blockTime == null || blockTime == 0L
                withContext(Dispatchers.Main) {
                    callback(need)
                }
            }
        }
    }

    override fun updateFriendFields(
        friendAccount: String,
        fields: Map<SIMFriendFieldEnum, *>,
        callback: SIMCallBack<Boolean>
    ) {
        userLifecycleScope.launch(Dispatchers.IO) {
            // The cast is unchecked because generic types are erased at runtime, so values of the
            // wrong kind are not caught here.
            val result = FriendRepository.updateFriendFields(friendAccount, fields as Map<SIMFriendFieldEnum, Any>)
            withContext(Dispatchers.Main) {
                if (result.status == SIMStatus.SUCCESS) {
                    callback?.onSuccess(true)
                } else {
                    // Any status other than SUCCESS is reported as UPDATE_DATA_FAIL with the
                    // result's message.
                    callback?.onFail(SIMErrorCode.UPDATE_DATA_FAIL, result.message)
                }
            }
        }
    }
}
