package com.evretra.bls.uilib.utils.calendar

/**
 * 闹钟实体
 */
class AlarmEntry(
    var id: String = "",
    var cId: String = "",
    var content: String = "",
    var time: Long = 0
) {}
