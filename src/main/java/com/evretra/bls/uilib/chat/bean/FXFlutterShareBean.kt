/*
 * Data class holding only a message type, which defaults to zero.
 */
package com.evretra.bls.uilib.chat.bean

data class FXFlutterShareBean(var msgType: Int = 0) {

}
