package com.galvenia.sim.base.bean

/**
 * IM 用户信息 (accountId 为 IM 账号, "-1" 表示未登录)
 */
data class SIMUserInfo(val accountId: String) {
    /** 昵称 */
    var nickname: String? = null

    /** 头像地址 */
    var avatarUrl: String? = null

    /** 扩展字段 (JSON) */
    var extension: String? = null
}
