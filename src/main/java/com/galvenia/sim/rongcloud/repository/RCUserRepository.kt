/*
 * Exposes user-profile reads and updates: reads run through UserInfoBoundResource and convert each
 * emitted entity list to SIMUserInfo, while updates go straight to RCUserInfoService without
 * writing the local user table.
 */
package com.galvenia.sim.rongcloud.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.utils.SIMHttp
import com.galvenia.sim.rongcloud.im.db.entity.RCUserInfoEntity
import com.galvenia.sim.rongcloud.repository.api.RCUserInfoService
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils.toSIMUserInfo

object RCUserRepository {

    /**
     * 根据accountId获取用户信息
     * * @param shouldFetch true表示强制刷新，直接从网络获取信息，更新DB；false表示只从DB查询
     * * @param accountIds 需要用户查找的ID集合
     * */
    fun getUserInfo(accountIds: List<String>, shouldFetch: Boolean = true): LiveData<STLResource<List<SIMUserInfo>>> {
        return UserInfoBoundResource(shouldFetch, accountIds).asLiveData().map { mapUserInfo(it) }
    }

    /**
     * Status and message pass through unchanged; a null entity list stays null instead of becoming
     * an empty list.
     */
    private fun mapUserInfo(res: STLResource<List<RCUserInfoEntity>>) =
        STLResource(res.status, res.data?.map { it.toSIMUserInfo() }, res.message)

    /**
     * 更新用户信息接口
     * * @param accountId 需要更新信息的用户账号
     * * @param fields 需要修改的字段集合
     * */
    fun updateUserInfo(accountId: String, fields: Map<String, String>): LiveData<ReturnModel<RCUserInfoEntity>>{
        // toMutableMap copies fields, so the caller's map is left alone; userId is written last
        // and overrides any userId key already in fields, e.g. {nick=A} with accountId u1 gives
        // {nick=A, userId=u1}.
        val params = fields.toMutableMap().apply { this["userId"] = accountId }
        return SIMHttp.instance.createApi(RCUserInfoService::class.java).updateUserInfo(params)
    }

}
