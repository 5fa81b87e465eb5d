/*
 * Groups integer command codes as constants on a source-retained annotation that can mark types,
 * properties and parameters holding such a code. The compiler does not check that a marked value
 * is one of these codes.
 */
package com.galvenia.sim.fastbull.core.bean

/**
 * SOURCE retention drops the annotation from bytecode, so it cannot be read by reflection at
 * runtime.
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class FIMCmdType {
    /**
     * All seventeen values are distinct, and any new code must stay unique so that each code maps
     * to one command.
     */
    companion object {
        const val CMD_PING: Int = 100
        const val CMD_LOGIN_SUCCESS: Int = 200
        const val CMD_CHANGE_LANGUAGE: Int = 106
        const val CMD_KICK_OUT: Int = 401
        const val CMD_SYNC_SESSION: Int = 300
        const val CMD_SYNC_SESSION_OFFLINE_MSG: Int = 500
        const val CMD_SYNC_OFFLINE_EVENT: Int = 501
        const val CMD_SYNC_OFFLINE_SYSTEM_MSG: Int = 502
        const val CMD_ACK_OFFLINE_MSG: Int = 503
        const val CMD_SYNC_ALL_SESSION_MSG: Int = 504
        const val CMD_EVENT_MESSAGE: Int = 1000
        const val CMD_MESSAGE: Int = 600
        const val CMD_SYSTEM_MESSAGE: Int = 602
        const val CMD_MSG_EXPANSION_CHANGE: Int = 601
        const val CMD_SESSION_CREATE: Int = 700
        const val CMD_SESSION_UPDATE: Int = 701
        const val CMD_SESSION_DELETE: Int = 702
    }
}
