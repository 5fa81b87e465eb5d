/*
 * Maps the chat module's integer session codes 1 to 5 onto SIMSessionType values (P2P, Team,
 * SuperTeam, ChatRoom, System); any other code, such as 0 or 6, yields SIMSessionType.None.
 */
package com.evretra.bls.uilib.chat.utils

import com.galvenia.sim.base.constant.SIMSessionType

/**
 * SIMSessionType和Chat模块定义的Sessiontype的转换
 */
object FXConvert {
    fun to(type:Int): SIMSessionType {
        return when(type){
            1 -> {
                SIMSessionType.P2P
            }
            2 -> {
                SIMSessionType.Team
            }
            3 -> {
                SIMSessionType.SuperTeam
            }
            4 -> {
                SIMSessionType.ChatRoom
            }
            5 -> {
                SIMSessionType.System
            }
            else -> {
                SIMSessionType.None
            }
        }

    }
}
