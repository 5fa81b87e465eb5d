/*
 * Holds the counts of contest, demo and real accounts for a user.
 */
package com.evretra.bls.uilib.niu.bean

data class NiuUserRealAccountInfoBean(
    val contestAccountCount: Int,
    val demoAccountCount: Int,
    val realAccountCount: Int
)
