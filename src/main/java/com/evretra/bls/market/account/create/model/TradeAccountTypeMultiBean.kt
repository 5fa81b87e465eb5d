/*
 * Holds one language's name and description, keyed by an integer language id.
 */
package com.evretra.bls.market.account.create.model

data class TradeAccountTypeMultiBean(
    //描述
    val desc: String,
    //语言
    val langId: Int,
    //名称
    val name: String
)
