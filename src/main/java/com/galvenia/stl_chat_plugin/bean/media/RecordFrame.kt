/*
 * Holds one recording sample: a time value and an optional volume percentage.
 */
package com.galvenia.stl_chat_plugin.bean.media

class RecordFrame(
    var time: Long = 0,
    var volumePercent: Double? = null
)
