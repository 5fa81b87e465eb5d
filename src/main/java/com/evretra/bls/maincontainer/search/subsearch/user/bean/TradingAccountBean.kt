/*
 * Gson fills this from search JSON. The alternates accept both camelCase and snake_case keys, and
 * username can also come from "nike_name". isAttention is the only mutable field and defaults to
 * false.
 */
package com.evretra.bls.maincontainer.search.subsearch.user.bean

import com.google.gson.annotations.SerializedName

class TradingAccountBean(
    @SerializedName(value = "userId", alternate = ["user_id"]) val userId: Long,
    @SerializedName(value = "fxCode", alternate = ["fx_code"]) val fxCode: Long,
    @SerializedName(
        value = "accountNum", alternate = [
            "account_num"]
    ) val accountNum: String?, // 账号
    @SerializedName(value = "username", alternate = ["nike_name"]) val username: String, // 昵称
    val avatar: String,
    @SerializedName(value = "serialNumber",alternate = ["serial_number"]) val serialNumber: String?,
    val highLightMap:Map<String, String>?,
    var isAttention: Boolean = false,
)
