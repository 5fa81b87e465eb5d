/*
 * Mutable holder for a routed message's fields; every field starts null.
 */
package com.galvenia.sim.rongcloud.im.bean

class RCRouterMessage {
    var content: String? = null
    var messageType: String? = null
    var messageUId: String? = null
    var sendUserId: String? = null
    var sentTime: Long? = null
    var targetId: String? = null
}
