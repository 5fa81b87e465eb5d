/*
 * Groups member purchase records under one year and month.
 */
package com.evretra.bls.vip.mymember.entity

data class MyMemberYearBean(
    val year: Int,
    val month:Int,
    val memberList:List<MyMemberItemBean>
)
