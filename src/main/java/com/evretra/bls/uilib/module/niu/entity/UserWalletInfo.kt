/*
 * Mutable wallet state: amount, coin count, pay-password flag and to-settlement amount.
 */
package com.evretra.bls.uilib.module.niu.entity

data class UserWalletInfo(
    var amount: Double, // double
    var coin: Int, // int
    var isSetPayPassword: Boolean,
    var toSettlement: Double // double
)
