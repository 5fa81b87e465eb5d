/*
 * Fetches an account's initial data once from the friend API and caches it in the local databases,
 * then reports the account's own profile through the returned LiveData. Friend profiles go into
 * the common database, while the friend list and team list in the per-user database are cleared
 * and refilled. All database work runs on the IO pool, and the result is posted only after those
 * writes finish.
 */
package com.galvenia.sim.rongcloud.im.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.utils.SIMHttp
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import com.galvenia.sim.rongcloud.im.db.entity.RCFriendEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCUserInfoEntity
import com.galvenia.sim.rongcloud.repository.api.RCFriendApiService
import com.galvenia.sim.rongcloud.utils.observeOnlyOnce
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils.to
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils.toRCFriendEntity
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils.toSIMUserInfo

private const val TAG = "RCSyncDataHelper"

internal object RCSyncDataHelper {

    fun syncData(account: String): LiveData<STLResource<SIMUserInfo>> {
        SIMLog.d(TAG, "syncData start : $account")
        val data: MutableLiveData<STLResource<SIMUserInfo>> = MutableLiveData()
        SIMHttp.instance.createApi(RCFriendApiService::class.java).getInitData(account)
            .observeOnlyOnce { model ->
                SIMLog.d(TAG, "syncData end : $account $model")
                // A missing body or missing self profile leaves this null, which later picks the
                // error result.
                val selfUserInfo: RCUserInfoEntity? = model.bodyMessage?.selfUserInfo
                val friendsInfoList = mutableListOf<RCUserInfoEntity>()
                val friendList = mutableListOf<RCFriendEntity>()
                // Each friend yields two rows: a profile for the common database and a relation
                // row for the user database; with no friends both lists stay empty.
                model.bodyMessage?.friends?.forEach {
                    friendsInfoList.add(it.to())
                    friendList.add(it.toRCFriendEntity())
                }

                // The writes run off the callback's thread, so the result must be sent with
                // postValue rather than setValue.
                BLThreadUtils.getIoPool().execute {
                    if (friendsInfoList.isNotEmpty()) {
                        RCDatabase.getCommonDatabase().userInfoDao().insert(friendsInfoList)
                    }
                    // Friends are cleared even when the new list is empty, so an empty response
                    // leaves no friends stored; if getUserDatabase() returns null the ?. chain
                    // skips every user-database step.
                    RCDatabase.getUserDatabase()?.friendDao()?.cleanFriends()
                    if (friendList.isNotEmpty()) {
                        RCDatabase.getUserDatabase()?.friendDao()?.insert(friendList)
                    }

                    // Teams follow the same rule: when the body has no teams the old ones are
                    // still removed and nothing is inserted.
                    RCDatabase.getUserDatabase()?.teamDao()?.cleanMyTeam()
                    model.bodyMessage?.teams?.let { teams ->
                        RCDatabase.getUserDatabase()?.teamDao()?.insert(teams)
                    }
                    // Success depends only on the self profile, not on whether any write above
                    // took effect.
                    val res = if (selfUserInfo != null) STLResource(
                        SIMStatus.SUCCESS, selfUserInfo.toSIMUserInfo(),
                        "success"
                    )
                    else STLResource(
                        SIMStatus.ERROR, null,
                        "数据同步失败，请重试"
                    )
                    data.postValue(res)
                }

            }
        // Returned at once with no value; observers receive exactly one posted result.
        return data
    }
}
