/*
 * Adds the sender's optional user info to a message entity. toString prints only the entity's own
 * fields.
 */
package com.galvenia.sim.fastbull.core.bean

import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.db.entity.UserInfoEntity

data class RemoteMessageBean(

    val sendUserInfo: UserInfoEntity?,

    ) : IMMessageEntity() {

    override fun toString(): String {
        return super.toString()
    }
}
