/*
 * Implements the user service on top of UserRepository. Remote fetches and updates are LiveData
 * results collected as flows, and local cache reads run in userLifecycleScope. Successful results
 * are also pushed to FIMUserManager so its observers see the change. Every callback is optional,
 * and the manager is notified even when the callback is null.
 */
package com.galvenia.sim.fastbull.serviceimp

import androidx.lifecycle.asFlow
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMErrorCode
import com.galvenia.sim.base.constant.SIMUserInfoField
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.manager.userLifecycleScope
import com.galvenia.sim.base.service.SIMUserService
import com.galvenia.sim.fastbull.core.im.manager.FIMUserManager
import com.galvenia.sim.fastbull.core.im.repository.UserRepository
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt
import kotlinx.coroutines.launch

class FIMUserService : SIMUserService {
    override fun fetchUserInfo(accounts: List<String>, callback: SIMCallBack<List<SIMUserInfo>>?) {
        // Only SUCCESS and ERROR reach the callback, and any other status is ignored. On SUCCESS
        // the data is asserted non-null, so a null payload throws before the manager is notified.
        FlowExt.collectSTLResource(UserRepository.getUserInfo(accounts).asFlow()) {
            if (it.status == SIMStatus.SUCCESS) {
                callback?.onSuccess(it.data!!)
                it.data?.let { it1 -> FIMUserManager.sendUserInfoChange(it1) }
            } else if (it.status == SIMStatus.ERROR) {
                callback?.onFail(SIMErrorCode.GET_USER_INFO_FAIL, it.message)
            }
        }
    }

    /**
     * 从本地获取给的 accounts 的已经存过的用户信息缓存
     */
    override fun getUserInfoList(accounts: List<String>, callback: ((List<SIMUserInfo>) -> Unit)?) {
        // The query runs in a coroutine, so this method returns at once and the callback fires
        // later, in userLifecycleScope.
        userLifecycleScope.launch {
            val list = UserRepository.queryFromAccountIds(accounts)
            callback?.invoke(list)
        }
    }

    override fun updateUserInfo(
        fields: Map<SIMUserInfoField, Any?>,
        callback: SIMCallBack<String>?
    ) {
        // Each field is keyed by its value string. Two fields sharing a value string would
        // overwrite each other, and the last one iterated wins.
        val newFields = mutableMapOf<String, String>()
        fields.forEach { (field, value) ->
            newFields[field.value] = value?.toString() ?: ""
        }
        // The update always targets the current user's account, with every non-null value sent as
        // its toString() form and a null value sent as an empty string.
        FlowExt.collectReturnModel(UserRepository.updateUserInfo(SIMUserInfoManager.INSTANCE.curUserInfo.accountId, newFields).asFlow()) {
            if (it.isSuccess) {
                // On success bodyMessage is asserted non-null, and it is passed to userInfoChange
                // before the callback fires.
                FIMUserManager.userInfoChange(it.bodyMessage!!)
                callback?.onSuccess("更新成功")
            } else {
                callback?.onFail(SIMErrorCode.UPDATE_USER_INFO_FAIL, it.message)
            }
        }
    }
}
