package com.galvenia.sim.base.constant

/**
 * 用户信息修改字段。
 */
enum class SIMUserInfoField(val value: String) {

    /**
     * 昵称(类型：string)。
     */
    Nickname("userName"),

    /**
     * 头像(类型：string)。
     */
    AvatarUrl("portraitUri");

}
