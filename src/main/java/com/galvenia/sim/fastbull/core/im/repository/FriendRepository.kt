/*
 * Serves the signed-in user's friend list and friend aliases, using a local user database and the
 * HTTP friend API. queryFriend builds a NetworkBoundResource: its database side reads the friend
 * table, and its network side fetches the list and replaces the stored rows. The entities are then
 * mapped to SIMFriend for callers. getFriendByAccount reads one friend on the IO dispatcher.
 * updateFriendFields sends an alias change to the server and writes it locally only on success.
 * Each database access goes through getUserDatabase(), which can return null.
 */
package com.galvenia.sim.fastbull.core.im.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.constant.SIMFriendFieldEnum
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.repository.NetworkBoundResource
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.FriendEntity
import com.galvenia.sim.fastbull.core.im.db.entity.toSimFriend
import com.galvenia.sim.fastbull.core.im.network.FIMHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FriendRepository {

    fun queryFriend(accountId: String, shouldFetch: Boolean = true): LiveData<STLResource<List<SIMFriend>>> {
        // With no user database, the method returns an already-filled LiveData holding success
        // with an empty list, and no request is made.
        FIMDatabaseManager.getUserDatabase() ?: run {
            return MutableLiveData<STLResource<List<SIMFriend>>>().apply { this.value = STLResource.success(emptyList()) }
        }

        return object : NetworkBoundResource<List<FriendEntity>, List<FriendEntity>>() {
            /**
             * Ignores the cached data, so the caller's flag alone decides whether to fetch.
             */
            override fun shouldFetch(data: List<FriendEntity>?): Boolean {
                return shouldFetch
            }

            override fun saveCallResult(item: List<FriendEntity>) {
                // Clears the table before inserting, so the server result replaces the stored
                // friends instead of merging with them.
                FIMDatabaseManager.getUserDatabase()?.friendDao()?.cleanFriends()
                FIMDatabaseManager.getUserDatabase()?.friendDao()?.insert(item)
            }

            override fun loadFromDb(): LiveData<List<FriendEntity>> {
                // The !! relies on the database check at the start of queryFriend, and throws if
                // the database has become null since then.
                return FIMDatabaseManager.getUserDatabase()?.friendDao()!!.queryFriendList()
            }

            override fun createCall(): LiveData<ReturnModel<List<FriendEntity>>> {
                val flow = MutableSharedFlow<ReturnModel<List<FriendEntity>>>()
                // Each call uses its own MainScope and emits one response. It then cancels that
                // scope, so the coroutine ends after a single result.
                MainScope().launch {
                    val result = FIMHttp.friendApi.queryFriend(accountId)
                    // Copies the status fields and unwraps bodyMessage.data, so a missing body
                    // gives null data.
                    flow.emit(ReturnModel(result.code, result.subCode, result.message, result.bodyMessage?.data))
                    cancel()
                }
                return flow.asLiveData()
            }
        }.asLiveData().map {
            // Keeps the status and message and converts each entity, while null data stays null.
            STLResource<List<SIMFriend>>(it.status, it.data?.map { it.toSimFriend() }, it.message)
        }
    }

    suspend fun getFriendByAccount(account: String): SIMFriend? {
        return withContext(Dispatchers.IO) {
            FIMDatabaseManager.getUserDatabase()?.friendDao()?.queryFriend(account)?.toSimFriend()
        }
    }

    suspend fun updateFriendFields(friendAccount: String, fields: Map<SIMFriendFieldEnum, Any>): STLResource<SIMFriend> {
        // ALIAS is the only field handled. A map without it returns an error with an empty message
        // and sends nothing, and other keys are ignored.
        if (!fields.containsKey(SIMFriendFieldEnum.ALIAS)) {
            return STLResource.error("", null)
        }

        // The value is typed Any, so a non-string value is sent in its toString form.
        val alias = fields[SIMFriendFieldEnum.ALIAS].toString()

        val data = mapOf<String, String>(
            "friendId" to friendAccount,
            "noteName" to alias,
            "userId" to SIMUserInfoManager.INSTANCE.curUserInfo.accountId,
        )
        val result = FIMHttp.friendApi.setFriendNoteName(data)
        return if (result.isSuccess) {
            // The entity's other two fields are null, so the returned SIMFriend carries only the
            // account and the alias.
            val friend = FriendEntity(friendAccount, alias, null, null)
            // The local update is skipped when there is no user database, but success is still
            // returned.
            FIMDatabaseManager.getUserDatabase()?.friendDao()?.updateFriendAlias(friendAccount, alias)
            STLResource.success(friend.toSimFriend())
        } else {
            STLResource.error(result.message, null)
        }
    }
}
