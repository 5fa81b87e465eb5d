/*
 * Holds a command code with an optional plain or encrypted payload, time, extension and client id.
 */
package com.galvenia.sim.fastbull.core.bean

data class PkgDataBean(
    val cmd: Int,
    val data: String? = null,
    val encryptData: String? = null,
    val time: Long? = null,
    val ext: Any? = null,
    val clientId: String? = null
)
