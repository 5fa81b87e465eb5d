/*
 * Open holder of one nullable ack flag; null means it was never set.
 */
package com.galvenia.sim.rongcloud.im.bean

open class RCMsgRemoteInnerExtension {
    /**
     * 是否需要消息的部分回执
     */
    var needMsgAck: Boolean? = null
}
