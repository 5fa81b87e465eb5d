/*
 * Mutable session pair whose id starts empty and whose type starts at SIMSessionType.None's value
 * until assigned.
 */
package com.galvenia.sim.fastbull.core.bean

import com.galvenia.sim.base.constant.SIMSessionType

open class SimpleSessionBean {
    var sessionId = ""

    var sessionType = SIMSessionType.None.value


    override fun toString(): String {
        return "SimpleSessionBean(sessionId='$sessionId', sessionType=$sessionType)"
    }

}
