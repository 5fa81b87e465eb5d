/*
 * Source-only annotation whose companion holds int codes for push callback events, from 0 for
 * undefined up to 7 for command results. It adds no runtime check.
 */
package com.galvenia.spush.core.constant

@Retention(AnnotationRetention.SOURCE)
annotation class ActionType {
    companion object {
        /**
         * 未定义
         */
        const val UNKNOWN = 0
        const val ON_REGISTER = 1
        const val ON_MESSAGE = 2
        const val ON_NOTIFY_MESSAGE_ARRIVED = 3
        const val ON_NOTIFY_MESSAGE_OPENED = 4
        const val ON_ALIAS_OPERATOR_RESULT = 5
        const val ON_TAG_OPERATOR_RESULT = 6
        const val ON_COMMAND_RESULT = 7
    }
}
