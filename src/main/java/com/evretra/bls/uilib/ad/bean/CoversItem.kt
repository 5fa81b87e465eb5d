/*
 * Holds a cover string with its size string, both defaulting to empty.
 */
package com.evretra.bls.uilib.ad.bean

data class CoversItem(
    val cover: String = "",
    val size: String = ""
)
