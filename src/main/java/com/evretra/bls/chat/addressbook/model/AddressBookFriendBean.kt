/*
 * Holds one address-book row; its fields are mutable so the presenter can rewrite pinYin after
 * building it.
 */
package com.evretra.bls.chat.addressbook.model

data class AddressBookFriendBean(
    var accountId: String = "",
    var nickname: String = "",
    var avatarUrl: String = "",
    var extension: String = "",
    var pinYin: String = "",
    var itemType: Int = 2 //0搜索 1功能列表 2好友列表
)
