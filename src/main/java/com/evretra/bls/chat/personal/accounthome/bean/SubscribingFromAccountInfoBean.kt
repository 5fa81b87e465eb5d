/*
 * Holds one from-account's id, number and serial number, all nullable.
 */
package com.evretra.bls.chat.personal.accounthome.bean

data class SubscribingFromAccountInfoBean  (
    var fromAccountId: Long?,
    var fromAccountNum: Long?,
    var fromSerialNumber: Int?
)
