/*
 * Turns one initial-data request for an account into a flow that refreshes the local user-info,
 * friend and team tables and then emits the signed-in user's profile. The request result arrives
 * as LiveData, is converted to a flow, and each result is mapped on the IO dispatcher, with all
 * database writes finished before the resource is built. A failed result yields an ERROR resource
 * and writes nothing. A successful one replaces the friends and teams wholesale.
 */
package com.galvenia.sim.fastbull.core.im.manager

import androidx.lifecycle.asFlow
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.network.FIMHttp
import com.galvenia.sim.fastbull.core.im.db.entity.FriendEntity
import com.galvenia.sim.fastbull.core.im.db.entity.UserInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

object DataSyncManager {
    private const val TAG = "DataSyncManager"

    fun syncData(accountId: String): Flow<STLResource<SIMUserInfo>> {
        SIMLog.d(TAG, "syncData start : $accountId")
        // flowOn below runs this map, including every DAO call, on Dispatchers.IO rather than on
        // the collector's thread.
        return FIMHttp.friendApi.getInitData(accountId).asFlow()
            .map { returnModel ->
                SIMLog.d(TAG, "syncData end : $accountId $returnModel")
                if (!returnModel.isSuccess) {
                    return@map STLResource(SIMStatus.ERROR, null, "数据同步失败，请重试")
                }
                //用户信息
                val userInfo = returnModel.bodyMessage?.selfUserInfo
                // Each synced friend feeds two lists: its user-info row goes to the common
                // database and its friend row goes to the per-user database.
                val userInfoEntityList = mutableListOf<UserInfoEntity>()
                val friendEntityList = mutableListOf<FriendEntity>()
                returnModel.bodyMessage?.let {
                    it.friends?.forEach { syncFriend ->
                        userInfoEntityList.add(syncFriend.toUserInfoEntity())
                        friendEntityList.add(syncFriend.toFriendEntity())
                    }
                }
                if (userInfoEntityList.isNotEmpty()) {
                    FIMDatabaseManager
                        .commonDatabase
                        .userInfoDao()
                        ?.insert(userInfoEntityList)
                }
                // Friends are cleared even when the response lists none, so an empty list leaves
                // the table empty rather than stale. Teams below follow the same clear-then-insert
                // order.
                FIMDatabaseManager
                    .userDatabase
                    ?.friendDao()
                    ?.cleanFriends()
                if (friendEntityList.isNotEmpty()) {
                    FIMDatabaseManager
                        .userDatabase
                        ?.friendDao()
                        ?.insert(friendEntityList)
                }
                //我的群聊
                FIMDatabaseManager
                    .userDatabase
                    ?.teamDao()
                    ?.cleanMyTeam()
                returnModel.bodyMessage?.teams?.let {
                    FIMDatabaseManager
                        .userDatabase
                        ?.teamDao()
                        ?.insert(it)
                }
                // The writes above still happen when selfUserInfo is missing. Only the emitted
                // result becomes ERROR.
                return@map if (userInfo != null) {
                    STLResource(SIMStatus.SUCCESS, userInfo.toSIMUserInfo(), "success")
                } else {
                    STLResource(SIMStatus.ERROR, null, "数据同步失败，请重试")
                }
            }.flowOn(Dispatchers.IO)
    }
}
