/*
 * Serves friend data as LiveData, backed by the per-user local database and the friend HTTP API.
 * queryFriend plugs four callbacks into NetworkBoundResource: read the friend DAO, decide whether
 * to fetch, call the API, and replace the stored list. It then maps the resulting entities to
 * SIMFriend. getFriendByAccount reads one row from the DAO. updateFriendFields sends an alias
 * change to the server and, on success, writes it to the same DAO.
 */
package com.galvenia.sim.rongcloud.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.map

import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.constant.SIMFriendFieldEnum
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.repository.NetworkBoundResource
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.utils.SIMHttp
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import com.galvenia.sim.rongcloud.im.db.entity.RCFriendEntity
import com.galvenia.sim.rongcloud.repository.api.RCFriendApiService
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils

object RCFriendRepository {


    /**
     * 查询好友列表(带本地缓存)
     */
    fun queryFriend(
        accountId: String,
        shouldFetch: Boolean = true
    ): LiveData<STLResource<List<SIMFriend>>> {
        // Without a user database there is no cache, so an immediate success with an empty list is
        // returned instead of building the resource; the !! in loadFromDb relies on this check.
        if (RCDatabase.getUserDatabase() == null) {
            val liveData: MutableLiveData<STLResource<List<SIMFriend>>> = MutableLiveData()
            liveData.value = STLResource.success(emptyList())
            return liveData
        }
        return object :
            NetworkBoundResource<List<RCFriendEntity>, List<RCFriendEntity>>() {
            /**
             * Clearing before inserting makes the stored table mirror the server list exactly, so
             * friends missing from the response are dropped locally.
             */
            override fun saveCallResult(item: List<RCFriendEntity>) {
                RCDatabase.getUserDatabase()?.friendDao()?.cleanFriends()
                RCDatabase.getUserDatabase()?.friendDao()?.insert(item)
            }

            /**
             * The cached data is ignored and only the caller's flag decides, so passing false
             * serves the cache alone.
             */
            override fun shouldFetch(data: List<RCFriendEntity>?): Boolean {
                return shouldFetch
            }

            override fun loadFromDb(): LiveData<List<RCFriendEntity>> {
                return RCDatabase.getUserDatabase()?.friendDao()!!.queryFriendList()
            }

            /**
             * The reply is repackaged into a ReturnModel holding just the inner data list, which
             * is null when bodyMessage is null, so saveCallResult can store it directly.
             */
            override fun createCall(): LiveData<ReturnModel<List<RCFriendEntity>>> {
                return SIMHttp.instance.createApi(RCFriendApiService::class.java)
                        .queryFriend(accountId)
                    .map {
                    ReturnModel(
                        it.code,
                        it.subCode,
                        it.message,
                        it.bodyMessage?.data
                    )
                }
            }

        }.asLiveData()
            .map {
                // Each entity becomes a SIMFriend, while status and message pass through
                // unchanged; data stays null whenever the resource data is null.
                STLResource(it.status, it.data?.map { entity ->
                    TypeCovertUtils.to(entity)
                }, it.message)
            }
    }

    fun getFriendByAccount(account: String): LiveData<SIMFriend?> {
        // When the database or its DAO is unavailable, control falls through to an empty
        // MutableLiveData that never emits.
        RCDatabase.getUserDatabase()?.friendDao()?.let { dao ->
            return dao.queryFriend(account).map {
                if (it != null) TypeCovertUtils.to(it) else null
            }
        }
        return MutableLiveData()
    }

    fun updateFriendFields(
        friendAccount:String,
        fields: Map<SIMFriendFieldEnum, *>
    ):LiveData<STLResource<SIMFriend>>{
        // Only ALIAS is acted on; any other keys are ignored, and a map without ALIAS gets a
        // LiveData that never emits.
        if (fields.containsKey(SIMFriendFieldEnum.ALIAS)){
            // The value is turned into text with toString, so any value type is accepted as the
            // note name.
            val noteName=fields[SIMFriendFieldEnum.ALIAS].toString()
            val map= mutableMapOf<String,String>()
            map["friendId"]=friendAccount
            map["noteName"]=noteName
            map["userId"]=SIMUserInfoManager.INSTANCE.curUserInfo.accountId
            return SIMHttp.instance.createApi(RCFriendApiService::class.java)
                    .setFriendNoteName(map)
                .map {
                if (it.isSuccess){
                    // The returned friend is built from only the account and new alias, with the
                    // other fields null, rather than read back from the database.
                    val friend=RCFriendEntity(friendAccount, noteName, null, null)
                    //更新本地数据库
                    RCDatabase.getUserDatabase()?.friendDao()?.updateFriendAlias(friendAccount,noteName)
                    STLResource.success(TypeCovertUtils.to(friend))
                }else{
                    STLResource.error(it.message,null)
                }
            }
        }
        return MutableLiveData()
    }

}
