/*
 * Source-only annotation holding "stl_"-prefixed keys for extras that carry message content,
 * action type and manufacturer type.
 */
package com.galvenia.spush.core.constant

@Retention(AnnotationRetention.SOURCE)
annotation class KeyConstant {
    companion object {
        /**
         * 消息内容，对应intent
         */
        const val KEY_DATA = "stl_data"

        /**
         * 消息操作事件，对应int
         */
        const val KEY_ACTION_TYPE = "stl_actionType"

        /**
         * 消息厂商枚举，对应int
         */
        const val KEY_MANUFACTURE_TYPE = "stl_manufactureType"

    }
}
