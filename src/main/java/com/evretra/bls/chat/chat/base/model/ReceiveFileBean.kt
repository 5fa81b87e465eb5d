/*
 * Describes one file by name, size, path, url and sender; createTime is a Long, but collectionTime
 * is a String.
 */
package com.evretra.bls.chat.chat.base.model

data class ReceiveFileBean(
    val collectionTime: String,
    val createTime: Long,
    val fileName: String,
    val fileSize: Long,
    val path: String,
    val sendNickName: String,
    val url: String
)
