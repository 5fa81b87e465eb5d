/*
 * Fills in the NetworkBoundResource hooks for one fixed list of account ids: local reads query the
 * user table by those ids, network calls ask getUser for the same ids, and fetched rows are
 * inserted into that table.
 */
package com.galvenia.sim.rongcloud.repository

import androidx.lifecycle.LiveData
import com.galvenia.sim.base.repository.NetworkBoundResource
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.utils.SIMHttp
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import com.galvenia.sim.rongcloud.im.db.entity.RCUserInfoEntity
import com.galvenia.sim.rongcloud.repository.api.RCUserInfoService

class UserInfoBoundResource(private val forceFetch: Boolean, private val accountIds: List<String>) :
    NetworkBoundResource<List<RCUserInfoEntity>, List<RCUserInfoEntity>>() {

    override fun saveCallResult(item: List<RCUserInfoEntity>) {
        RCDatabase.getCommonDatabase().userInfoDao().insert(item)
    }

    /**
     * The cached rows are ignored and only forceFetch decides, so with false even an empty local
     * result is not fetched from the network.
     */
    override fun shouldFetch(data: List<RCUserInfoEntity>?): Boolean {
        return forceFetch
    }

    override fun loadFromDb(): LiveData<List<RCUserInfoEntity>> {
        return RCDatabase.getCommonDatabase().userInfoDao().queryFromAccountIds(accountIds)
    }

    override fun createCall(): LiveData<ReturnModel<List<RCUserInfoEntity>>> {
        return SIMHttp.instance.createApi(RCUserInfoService::class.java).getUser(accountIds)
    }
}
