/*
 * Implements the user service on top of RCUserRepository, observing each repository result and
 * reporting it through the caller's callback. Successful fetches and updates also push the new
 * data to UserServiceHelper, which holds the shared user-info observer set.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMErrorCode
import com.galvenia.sim.base.constant.SIMUserInfoField
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.service.SIMUserService
import com.galvenia.sim.rongcloud.im.helper.UserServiceHelper
import com.galvenia.sim.rongcloud.repository.RCUserRepository
import com.galvenia.sim.rongcloud.utils.observeOnce
import com.galvenia.sim.rongcloud.utils.observeOnlyOnce

class RCUserService : SIMUserService {

    override fun fetchUserInfo(
        accounts: List<String>,
        callback: SIMCallBack<List<SIMUserInfo>>?
    ) {
        // Only SUCCESS and ERROR produce a callback, and any other status is ignored. On success
        // the caller is answered first, then the change is broadcast.
        RCUserRepository.getUserInfo(accounts).observeOnce {
            if (it.status == SIMStatus.SUCCESS) {
                callback?.onSuccess(it.data!!)
                it.data?.let { data -> UserServiceHelper.sendUserInfoChange(data) }
            } else if (it.status == SIMStatus.ERROR) {
                callback?.onFail(SIMErrorCode.GET_USER_INFO_FAIL, it.message)
            }
        }
    }

    override fun getUserInfoList(accounts: List<String>,callback: ((List<SIMUserInfo>) -> Unit)?) {
        // This passes false as the second argument, unlike fetchUserInfo. A failure gives no
        // callback at all, and no change broadcast is sent.
        RCUserRepository.getUserInfo(accounts,false).observeOnce {
            if (it.status == SIMStatus.SUCCESS) {
                callback?.invoke(it.data!!)
            }
        }
    }

    override fun updateUserInfo(
        fields: Map<SIMUserInfoField, Any?>,
        callback: SIMCallBack<String>?
    ) {
        val params = mutableMapOf<String, String>()
        // Every non-null value is converted with toString(), a null one sent as an empty string,
        // keyed by the field's value string.
        fields.entries.forEach {
            params[it.key.value] = it.value?.toString() ?: ""
        }

        // The update always targets the current user's accountId, taken from SIMUserInfoManager at
        // call time.
        RCUserRepository.updateUserInfo(SIMUserInfoManager.INSTANCE.getCurUserInfo().accountId,params)
            .observeOnlyOnce {
            if (it.isSuccess) {
                // The response body is handed to UserServiceHelper before the caller's success
                // callback runs.
                UserServiceHelper.userInfoChange(it.bodyMessage!!)
                callback?.onSuccess("更新成功")
            } else {
                callback?.onFail(SIMErrorCode.UPDATE_USER_INFO_FAIL, it.message)
            }
        }
    }
}
