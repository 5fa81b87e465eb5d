/*
 * Holds the fields that RCSystemMessage reads from and writes back to a message's content.extra
 * JSON. Status and type are stored as nullable Ints, and the two computed properties turn them
 * into SIM enums through the database converters, creating a new converter on each read.
 */
package com.galvenia.sim.rongcloud.im.bean

import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import com.galvenia.sim.base.constant.SIMSystemNotificationType
import com.galvenia.sim.base.db.covert.SysMessageStatusConverter
import com.galvenia.sim.base.db.covert.SysMessageTypeConverter

class RCSystemMessageExtension {
    /***
     * 通知设置的当前状态
     */
    var systemNotificationStatus: Int? = null
    /***
     * 通知类型
     */
    var systemNotificationType: Int? = null
    /***
     * 目标用户Id
     */
    var targetId: String? = null
    var fromUserId: String? = null
    /***
     * 系统通知附加内容
     */
    var attach: String? = null

    val sIMSystemNotificationStatus: SIMSystemNotificationStatus
        get() {
            return SysMessageStatusConverter().toSysNotificationStatus(systemNotificationStatus)
        }

    val sIMSystemNotificationType: SIMSystemNotificationType
        get() {
            return SysMessageTypeConverter().toSysNotificationType(systemNotificationType)
        }
}
