package com.galvenia.sim.base.service

import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMObserver

/**
 * register true adds the observer; false drops it.
 */
interface SIMUserServiceObserve {

    /**
     * 是否注册监听 用户信息是否修改
     *
     * @param register 是否注册 true
     * @param observer
     */
    fun observeUserInfoUpdate(
        register: Boolean,
        observer: SIMObserver<List<SIMUserInfo>>
    )

}
