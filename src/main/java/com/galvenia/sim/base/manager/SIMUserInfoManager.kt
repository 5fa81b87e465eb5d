/*
 * Holds the logged-in user in memory, using an accountId of "-1" to mean nobody is logged in. It
 * also lazily builds one coroutine scope on the main dispatcher for the session. clean() cancels
 * that scope and restores the placeholder user, so the next scope access builds a fresh scope.
 */
package com.galvenia.sim.base.manager

import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.utils.SIMLog
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * <p>
 *  本地保存当前登录用户
 */
class SIMUserInfoManager {
    internal var curUserInfo: SIMUserInfo =
        SIMUserInfo("-1")

    fun setCurUserInfo(userInfo: SIMUserInfo) {
        curUserInfo = userInfo
    }

    fun getCurUserInfo(): SIMUserInfo {
        // The placeholder is still returned after logging, so callers must check hasLogin
        // themselves.
        if (curUserInfo.accountId == "-1") {
            SIMLog.e("SIMUserInfoManager", "未登录，请先登录")
        }
        return curUserInfo
    }

    companion object {
        val INSTANCE by lazy { SIMUserInfoManager() }
    }

    private var mInternalScopeRef = AtomicReference<Any?>()
    val coroutineScope: CoroutineScope
        get() {
            // Compare-and-set loop: when two threads race, the loser drops its unused scope and
            // loops to return the winner's.
            while (true) {
                val existing = mInternalScopeRef.get() as CoroutineScope?
                if (existing != null) return existing
                // SupervisorJob lets one failing child coroutine leave its siblings running.
                val fresh = CoroutineScope(SupervisorJob() + Dispatchers.Main)
                if (mInternalScopeRef.compareAndSet(null, fresh)) return fresh
            }
        }

    val hasLogin: Boolean
        get() = curUserInfo.accountId != "-1"

    fun updateUserInfo(
        nickname: String? = null,
        avatarUrl: String? = null,
        extension: String? = null
    ) {
        // Null or blank arguments leave the current value unchanged, so updateUserInfo(nickname =
        // " ") keeps the old nickname.
        nickname.let {
            if (!it.isNullOrBlank()) {
                curUserInfo.nickname = it
            }
        }
        avatarUrl.let {
            if (!it.isNullOrBlank()) {
                curUserInfo.avatarUrl = it
            }
        }
        extension.let {
            if (!it.isNullOrBlank()) {
                curUserInfo.extension = it
            }
        }
    }

    fun clean() {
        // The scope is cancelled before the reference is cleared, so coroutines from the ended
        // session stop and later access creates a new scope.
        mInternalScopeRef.let {
            (it.get() as CoroutineScope?)?.cancel()
            it.set(null)
        }
        curUserInfo = SIMUserInfo("-1")
    }
}
