/*
 * Base user record with a numeric user id, a cloud id and a token. Gson reads each of these under
 * either of two JSON keys.
 */
package com.evretra.bls.uilib.chat.bean

import com.google.gson.annotations.SerializedName

/**
 * Marked open so that FXUserInfo can extend it. For example, Gson fills fxUserId from either
 * "fxUserId" or "userId".
 */
open class FXUser(
        @SerializedName(value = "fxUserId", alternate = ["userId"])
        val fxUserId: Int,
        @SerializedName(value = "rongCloudId", alternate = ["couldUserId"])
        val rongCloudId: String,
        @SerializedName(value = "rongToken", alternate = ["token"])
        val rongToken: String)
