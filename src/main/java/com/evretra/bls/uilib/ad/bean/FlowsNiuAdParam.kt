/*
 * Four nullable ad fields, each defaulting to null when not given.
 */
package com.evretra.bls.uilib.ad.bean

data class FlowsNiuAdParam(
    val desc: String? = null,
    val logo: String? = null,
    val position: Int? = null,
    val title: String? = null
)
