/*
 * Holds the decoded contents of a shared QR code; type is compared with the companion constants to
 * choose what to open.
 */
package com.evretra.bls.uilib.helper

class ParseCodeBean {
    companion object{
        val typeAddFriend = 1
        val typeAddGroup = 2
        val typeAddLogin = 3//扫码确认登陆
    }
    var type: Int ?= null
    var source: String ?= null
    var expireTimestamp: Long ?= null
    var shareUserId: Long ?= null
    var dataId: String ?= null
    var childDataId: String ?= null

}
