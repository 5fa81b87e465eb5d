package com.evretra.bls.chat.personal.common.bean

/**
 * 用户性別
 */
enum class UserSex {
    /**
     * 男
     */
    MALE,
    /**
     * 女
     */
    FEMALE,
    /**
     * 保密
     */
    SECRET,

    /**
     * 其他
     */
    OTHER
}
