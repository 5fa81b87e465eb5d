package com.galvenia.spush.core.rcloud

/**
 * The "rc" part of a RongCloud push: the conversation it belongs to and who sent it.
 */
data class RCData(
    val conversationType: String?,
    val fromUserId: String?,
    val objectName: String?,
    val id: String?,
    val tId: String?
)
