/*
 * Holds the state of a question input box; Serializable lets it be put into an Intent or Bundle.
 */
package com.evretra.bls.vip.vipmain_ploy_ask.entity

import java.io.Serializable

data class VipPloyDetailAskInputBean(
    var id: String = "",
    var content: String = "",
    var editHint: String = "",//当前输入框的提示文案
    var isClickExpression: Boolean = false,
    var askTime: String = "",//提问时间
    var onLine: Boolean = false,

) : Serializable
