/*
 * Plain holder for one avatar choice and its selection flag.
 */
package com.evretra.bls.chat.personal.info.avatar

data class PersonalAvatarBean(
    val url: String?,
    val abbrUrl: String?,
    val remark: String?,
    var isSelect: Boolean = false
)
