package com.galvenia.spush.core.bean

/**
 * Data of the login command: the app, its registration id (empty before the first login) and the
 * device.
 */
data class LoginInfo(
    val appId: String,
    val regId: String,
    val deviceKey: String?,
    val deviceName: String?
)
