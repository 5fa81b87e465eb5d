package com.galvenia.sim.base.bean

/**
 * 好友 (friendId 为好友账号)
 */
data class SIMFriend(val friendId: String) {
    /** 备注名 */
    var alias: String? = null
}
