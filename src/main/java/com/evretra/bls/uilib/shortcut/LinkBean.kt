/*
 * Pairs a link string with an integer language id.
 */
package com.evretra.bls.uilib.shortcut

data class LinkBean(
    val link: String,
    val langId: Int,
)
