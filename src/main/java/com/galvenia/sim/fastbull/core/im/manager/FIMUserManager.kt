/*
 * Keeps user profiles in the local database and pushes changes to registered observers. A change
 * from userInfoChange or tryUpdateUserInfo is inserted on the disk-IO executor and converted to
 * SIMUserInfo. If it is the logged-in user, that profile is refreshed too, and the list is then
 * posted to every observer on the main thread. getUserInfo reads a single account through
 * UserRepository.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.utils.ThreadExecutors
import com.galvenia.sim.fastbull.core.bean.RemoteMessageBean
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.UserInfoEntity
import com.galvenia.sim.fastbull.core.im.repository.UserRepository
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

object FIMUserManager {

    /**
     * The copy-on-write set lets observers be added or removed while sendUserInfoChange iterates,
     * and a duplicate observer is stored once.
     */
    val userInfoUpdateObserverSet = CopyOnWriteArraySet<SIMObserver<List<SIMUserInfo>>>()

    /**
     * 存储本地缓存，并更新本地用户信息和通知UI
     */
    fun userInfoChange(userInfo: UserInfoEntity) {
        userInfoChange(listOf(userInfo))
    }

    /**
     * 进行UserInfo变更通知
     */
    private fun userInfoChange(rcUserInfoList: List<UserInfoEntity>) {
        // The insert runs on the disk-IO executor and finishes before observers are notified.
        ThreadExecutors.INSTANCE.diskIO().execute {
            FIMDatabaseManager.commonDatabase.userInfoDao().insert(rcUserInfoList)
            val userInfoList = ArrayList<SIMUserInfo>(rcUserInfoList.size)
            rcUserInfoList.forEach { rcUserInfo ->
                val userInfo = rcUserInfo.toSIMUserInfo()
                // A record updates SIMUserInfoManager's nickname, avatar and extension only when
                // its accountId equals the current user's.
                if (userInfo.accountId == SIMUserInfoManager.INSTANCE.curUserInfo.accountId) {
                    // 更新个人信息
                    SIMUserInfoManager.INSTANCE.updateUserInfo(userInfo.nickname, userInfo.avatarUrl, userInfo.extension)
                }
                userInfoList.add(userInfo)
            }

            // 更新监听
            sendUserInfoChange(userInfoList)
        }
    }

    fun sendUserInfoChange(userInfoList: List<SIMUserInfo>) {
        // Observers always get events on the main thread, whatever thread called this.
        ThreadExecutors.INSTANCE.mainThread().execute {
            userInfoUpdateObserverSet.forEach { observer ->
                observer.onEvent(userInfoList)
            }
        }
    }

    /**
     * 查询本地数据用户数据
     *
     * @param account 用户账号。
     * @param shouldFetch 是否当数据库bean为空时进行拉取。默认为true。
     */
    suspend fun getUserInfo(account: String, shouldFetch: Boolean = true): SIMUserInfo? {
        return withContext(Dispatchers.Main) {
            // Only the first entry of the result's data is used, so null data or an empty list
            // gives null.
            FlowExt.asFlowOnce(UserRepository.getUserInfo(listOf(account), shouldFetch)).map { data ->
                data.data?.firstOrNull()
            }.firstOrNull()
        }
    }

    /**
     * 消息中的发送者信息可能已经更新，比本地更新时间新时进行更新
     */
    suspend fun tryUpdateUserInfo(message: RemoteMessageBean) {
        val remoteUserInfo = message.sendUserInfo ?: return
        // Messages of Undefine type never update the sender's profile.
        if (message.msgType == SIMMsgType.Undefine.value) {
            return
        }
        withContext(Dispatchers.IO) {
            FIMDatabaseManager.commonDatabase.userInfoDao().queryUserInfo(message.fromAccount).let { curUserInfo ->
                if ((curUserInfo?.updateTime ?: 0L) < remoteUserInfo.updateTime) {
                    // This call only queues work on disk IO, so the coroutine does not wait for
                    // the write.
                    userInfoChange(remoteUserInfo)
                }
            }
        }
    }

}
