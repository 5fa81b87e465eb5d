/*
 * Friend fields that can be edited, each with a code and expected value class.
 */
package com.galvenia.sim.base.constant

/**
 * 好友信息修改字段。
 */
enum class SIMFriendFieldEnum(val value: Int, val fieldType: Class<*>?) {
    /**
     * Holds no value class, so it has no editable value type.
     */
    UNDEFINED(-1, null),

    /**
     * 修改备注名。
     */
    ALIAS(1, String::class.java);
}
