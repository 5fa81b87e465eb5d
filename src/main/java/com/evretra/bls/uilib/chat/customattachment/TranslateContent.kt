/*
 * Gson reads the text from either the translateContest or the translateContent key, and always
 * writes translateContest.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.google.gson.annotations.SerializedName

data class TranslateContent(
    val langStr: String?,
    @SerializedName(value = "translateContest", alternate = ["translateContent"])
    val translateContest: String?
)
