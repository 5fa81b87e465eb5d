/*
 * Adds the observer to, or removes it from, UserServiceHelper's shared set. Registering the same
 * observer twice keeps one entry if that set removes duplicates.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMUserServiceObserve
import com.galvenia.sim.rongcloud.im.helper.UserServiceHelper

class RCUserServiceObserve : SIMUserServiceObserve {
    override fun observeUserInfoUpdate(
        register: Boolean,
        observer: SIMObserver<List<SIMUserInfo>>
    ) {
        if (register) {
            UserServiceHelper.userInfoUpdateObserverSet.add(observer)
        } else {
            // Removal only matches an observer equal to the registered one.
            UserServiceHelper.userInfoUpdateObserverSet.remove(observer)
        }
    }

}
