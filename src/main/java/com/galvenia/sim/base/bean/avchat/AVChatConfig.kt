/*
 * Builds the file name for a recording from the current local time, so subclasses can change the
 * naming.
 */
package com.galvenia.sim.base.bean.avchat

import java.text.SimpleDateFormat
import java.util.Locale

open class AVChatConfig {

    //录像存放的文件名，以时间区分
    open fun buildRecordFileName(): String {
        // Millisecond precision keeps names from recordings started close together distinct.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        return format.format(System.currentTimeMillis())
    }
}
