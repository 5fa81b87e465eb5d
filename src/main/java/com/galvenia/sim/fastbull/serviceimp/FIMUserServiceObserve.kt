/*
 * Adds a user-info observer to FIMUserManager.userInfoUpdateObserverSet on register and removes it
 * otherwise, so unregistering needs the same observer instance.
 */
package com.galvenia.sim.fastbull.serviceimp

import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMUserServiceObserve
import com.galvenia.sim.fastbull.core.im.manager.FIMUserManager

class FIMUserServiceObserve : SIMUserServiceObserve {

    override fun observeUserInfoUpdate(register: Boolean, observer: SIMObserver<List<SIMUserInfo>>) {
        if (register) {
            FIMUserManager.userInfoUpdateObserverSet.add(observer)
        } else {
            FIMUserManager.userInfoUpdateObserverSet.remove(observer)
        }
    }
}
