/*
 * Holds one champion entry of a trading leaderboard and maps its numeric type to a localized
 * description.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.id2String

data class FXNiuChampion(
    val accountId: Long?,
    val avatarUrl: String?,
    val metrics: Double?,
    //1：收益率（%），2：收益（美金），3：单笔获利（美金），4：最佳手数（手）
    val type: Int?,
    val userId: Int?,
    val username: String?,
    val flagUrl: String?,
    val serialNumber: Int?
){
    /**
     * Types 1 to 4 each select a string resource; a null or any other type passes 0 to id2String.
     */
    val championDes:String get() {
       return when(type){
            1 -> R.string.fx_chat_same_group_trader_champion_twr
            2 -> R.string.fx_chat_same_group_trader_champion_profit
            3 -> R.string.fx_chat_same_group_trader_champion_single
            4 -> R.string.fx_chat_same_group_trader_champion_lots
            else -> 0
        }.id2String()
    }

}
