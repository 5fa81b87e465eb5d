/*
 * Serializable data wrapper that carries a single FxChatModel as one value.
 */
package com.evretra.bls.uilib.module.mine.entity

import java.io.Serializable

data class UiaModel(val fxchatModel: FxChatModel) : Serializable
