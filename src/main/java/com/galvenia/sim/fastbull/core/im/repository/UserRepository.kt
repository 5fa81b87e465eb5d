/*
 * Reads and updates user profiles by combining the local user table with the user web API.
 * getUserInfo wraps the database query and the network call in a NetworkBoundResource, which saves
 * fetched entities and then turns them into SIMUserInfo objects. updateUserInfo sends the changed
 * fields together with the account id. queryFromAccountIds reads only the database, splitting the
 * ids into batches that it queries one after another.
 */
package com.galvenia.sim.fastbull.core.im.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.repository.NetworkBoundResource
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.UserInfoEntity
import com.galvenia.sim.fastbull.core.im.network.FIMHttp
import com.galvenia.sim.fastbull.core.im.network.api.params.GetUserParam

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

object UserRepository {

    /**
     * The shouldFetch argument goes to NetworkBoundResource unchanged, whatever the database
     * returned.
     */
    fun getUserInfo(accountIds: List<String>,shouldFetch: Boolean = true): LiveData<STLResource<List<SIMUserInfo>>> {
        val liveData = object : NetworkBoundResource<List<UserInfoEntity>, List<UserInfoEntity>>() {
            override fun saveCallResult(item: List<UserInfoEntity>) {
                FIMDatabaseManager.commonDatabase.userInfoDao().insert(item)
            }

            override fun shouldFetch(data: List<UserInfoEntity>?): Boolean {
                return shouldFetch
            }
            override fun loadFromDb(): LiveData<List<UserInfoEntity>> {
                return liveData {
                    // The liveData builder runs on the main dispatcher by default, so the DAO
                    // query is moved to IO.
                    val data = withContext(Dispatchers.IO) {
                        return@withContext FIMDatabaseManager.commonDatabase.userInfoDao().queryFromAccountIds(accountIds)
                    }
                    emit(data)
                }
            }

            override fun createCall(): LiveData<ReturnModel<List<UserInfoEntity>>> {
                return FIMHttp.userApi.getUserByPost(GetUserParam(accountIds))
            }
        }.asLiveData().map {

            // A null data list stays null rather than becoming empty. Status and message are
            // copied unchanged.
            val data = it.data?.map { entity -> entity.toSIMUserInfo() }
            STLResource(it.status, data, it.message)
        }

        return liveData

    }


    fun updateUserInfo(
        accountId: String,
        fields: Map<String, String>
    ): LiveData<ReturnModel<UserInfoEntity>> {
        // The id is written into a copy, so the caller's map is not changed. It replaces any
        // "userId" key already in fields.
        return FIMHttp.userApi.updateUserInfo(fields.toMutableMap().apply {
            put("userId", accountId)
        })
    }


    suspend fun queryFromAccountIds(accountIds: List<String>): List<SIMUserInfo> {
        val userInfos = mutableListOf<SIMUserInfo>()

        withContext(Dispatchers.IO) {
            // Query the database in batches of at most 100 account ids
            val accountIdParts = accountIds.chunked(100)

            // flatMapConcat runs the batches one after another, so results keep batch order. For
            // example, 250 ids become queries of 100, 100 and 50.
            accountIdParts.asFlow()
                .flatMapConcat { accountIdPart ->
                    flow {
                        emit(FIMDatabaseManager.commonDatabase.userInfoDao().queryFromAccountIds(accountIdPart))
                    }
                }
                .map { entities ->
                    entities.map { entity ->
                        entity.toSIMUserInfo()
                    }
                }
                .collect { userInfoList ->
                    if (userInfoList.isNotEmpty()) {
                        userInfos.addAll(userInfoList)
                    }
                }
        }

        // An empty id list gives an empty result without any query.
        return userInfos

    }


}
