/*
 * Serializable data record holding two numeric and three string fields.
 */
package com.evretra.bls.uilib.module.mine.entity

import java.io.Serializable

data class FxChatModel(
    val fxCode: Long,
    val fxchatUid: Long,
    val fxchatUkey: String,
    val rcUid: String,
    val rcToken: String
) : Serializable
