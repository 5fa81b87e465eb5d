package com.galvenia.spush.core.bean

/**
 * One frame of the push socket: the command (SPushConstant.CMD_*) and its JSON data.
 */
data class PkgDataBean(
    val cmd: Byte,
    val data: String? = null
)
