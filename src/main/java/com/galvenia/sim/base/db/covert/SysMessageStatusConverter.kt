/*
 * Room converters store SIMSystemNotificationStatus as an Int ordinal and map it back with an
 * explicit when over the known ordinals.
 */
package com.galvenia.sim.base.db.covert

import androidx.room.TypeConverter
import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import com.galvenia.sim.base.constant.SIMSystemNotificationType

internal class SysMessageStatusConverter {
    @TypeConverter
    fun toSysNotificationStatus(status: Int?): SIMSystemNotificationStatus {
        // Values match by ordinal, so stored numbers depend on enum declaration order and
        // reordering constants changes what old rows mean. A null, or any number matching none of
        // the five listed ordinals, reads back as INIT instead of throwing.
        return when (status) {
            SIMSystemNotificationStatus.INIT.ordinal -> SIMSystemNotificationStatus.INIT
            SIMSystemNotificationStatus.PASSED.ordinal -> SIMSystemNotificationStatus.PASSED
            SIMSystemNotificationStatus.DECLINED.ordinal -> SIMSystemNotificationStatus.DECLINED
            SIMSystemNotificationStatus.IGNORED.ordinal -> SIMSystemNotificationStatus.IGNORED
            SIMSystemNotificationStatus.EXPIRED.ordinal -> SIMSystemNotificationStatus.EXPIRED
            else -> SIMSystemNotificationStatus.INIT
        }
    }

    @TypeConverter
    fun toInt(status: SIMSystemNotificationStatus?): Int {
        return status?.ordinal ?: SIMSystemNotificationType.undefined.ordinal
    }
}
