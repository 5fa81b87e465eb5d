/*
 * Holds whether recording is active, when it began, and an optional message.
 */
package com.galvenia.sim.base.bean.avchat

data class RecordStatus(var recording: Boolean, var recordStartTime: Long?, var msg: String?)
