/*
 * Describes an account type with currencies, leverages, and multiplier and initial amount lists;
 * being Serializable, it also needs AcctTypeMultiBean to serialize.
 */
package com.evretra.bls.uilib.entity.market

import java.io.Serializable

/**
 * platformIsFb is the only var, so it can change after construction; both Boolean flags default to
 * false, not null.
 */
data class AccountTypeBean(

    val depositCurrencies: String? = null,
    val environment: String? = null,
    val id: String? = null,
    val initAmountList: List<Int>? = null,
    val introduce: String? = null,
    val isIslanmicAccount: Boolean? = null,
    val multiList: List<AcctTypeMultiBean>? = null,
    val name: String? = null,
    val platformType: Int? = null,
    val platformTypeName: String? = null,
    val regulatoryType: Int? = null,
    val regulatoryTypeName: String? = null,
    val supportAccountLeverages: String? = null,
    //是否接入的是FB
    var platformIsFb: Boolean = false,
    //本地生成的条目（应用自有平台的复制项），不是接口返回的
    val islocalData: Boolean = false
) : Serializable
