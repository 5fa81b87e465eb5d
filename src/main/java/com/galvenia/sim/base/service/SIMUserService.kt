package com.galvenia.sim.base.service

import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMUserInfoField
import kotlin.Unit

/**
 * getUserInfoList takes only a list lambda, so it has no error path.
 */
interface SIMUserService {
    /**
     * 拉取用户信息
     *
     * @param accounts
     * @param callback
     */
    fun fetchUserInfo(accounts: List<String>, callback: SIMCallBack<List<SIMUserInfo>>? = null)

    /**
     * Values are Any?, so nothing checks that a value fits its field.
     */
    fun updateUserInfo(fields: Map<SIMUserInfoField, Any?>, callback: SIMCallBack<String>? = null)


    /**
     * Get user info list
     *
     * @param accounts
     * @param callback
     */
    fun getUserInfoList(accounts: List<String>, callback: ((List<SIMUserInfo>) -> Unit)? = null)
}
