/*
 * Holds an entry type and an optional list of links, each tagged with a language id.
 */
package com.evretra.bls.uilib.shortcut

data class QuickEntryBean(
    val type: Int,
    val link: List<LinkBean>?,
)
