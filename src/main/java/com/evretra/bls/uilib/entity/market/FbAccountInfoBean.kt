/*
 * Plain Serializable data class where every account field is nullable and defaults to null, so any
 * subset can be supplied.
 */
package com.evretra.bls.uilib.entity.market

import java.io.Serializable

data class FbAccountInfoBean(
    val accountNum: Long? = null,
    val accountType: String? = null,
    val accountTypeCode: Int? = null,
    val id: Long? = null,
    val isReal: Int? = null,
    val newAccountType: Int? = null,
    val nickName: String? = null,
    val platformAccountCode: String? = null,
    val platformTypeDisplay: Int? = null,
) : Serializable
