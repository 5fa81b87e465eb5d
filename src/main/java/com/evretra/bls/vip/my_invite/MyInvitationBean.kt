/*
 * Holds invitation figures as an immutable value; every field has a default, so it can be built
 * without arguments.
 */
package com.evretra.bls.vip.my_invite

data class MyInvitationBean (
    val days:Int = 0,
    val number:Int = 0,
    val price:Double = 0.0,
    val share:Boolean = true,
    val sharePrice:Double = 0.0,
    val totalNumber:Int = 0
)
