/*
 * Builds the plugin's session beans from SIM recent sessions and stick-top records, and translates
 * session types between the SIM enum and integers 0 to 5. The two session-type functions are
 * inverses for 1 to 5. The recent-session converter delegates its embedded message to MsgConvert
 * and its type to the enum overload here.
 */
package com.galvenia.stl_chat_plugin.convert

import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.bean.SIMStickTopSessionInfo
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.stl_chat_plugin.bean.session.STLChatSession
import com.galvenia.stl_chat_plugin.bean.session.STLSessionStickTopInfo

class SessionConvert {

    companion object{
        fun convertTo(stickTopInfo: SIMStickTopSessionInfo): STLSessionStickTopInfo{
            val sessionStickTopInfo = STLSessionStickTopInfo()
            sessionStickTopInfo.extension = stickTopInfo.extension
            sessionStickTopInfo.sessionId = stickTopInfo.sessionId
            sessionStickTopInfo.sessionType = convertTo(stickTopInfo.sessionType)
            // The record's creation time is stored as the stick-top timestamp.
            sessionStickTopInfo.timestamp = stickTopInfo.createTime
            return sessionStickTopInfo
        }


        fun convertTo(recentContact:SIMRecentSession):STLChatSession{
            val session = STLChatSession()
            session.contactId = recentContact.sessionId
            session.sessionType = SessionConvert.convertTo(recentContact.sessionType)
            // The whole recent session is passed on, so the message is built from the same record
            // as the session fields.
            session.stlChatMessage = MsgConvert.convertTo(recentContact)
            session.unreadCount =  recentContact.messageUnReadCount
            session.draftContent = recentContact.draft
            session.draftTime = recentContact.draftTime
            return session
        }

        /**
         * This `when` has no `else` and must list every SIMSessionType value, so adding a value to
         * that type breaks compilation until it gets a code here.
         */
        fun convertTo(sessionType: SIMSessionType): Int{
            return when(sessionType){
                SIMSessionType.None -> 0
                SIMSessionType.P2P -> 1
                SIMSessionType.Team -> 2
                SIMSessionType.SuperTeam -> 3
                SIMSessionType.ChatRoom -> 4
                SIMSessionType.System -> 5
            }
        }

        /**
         * Null and unknown codes, such as 0 or 9, all give None, so None converts to 0 and back to
         * None.
         */
        fun convertTo(stlSessionType: Int?): SIMSessionType{
            return when(stlSessionType){
                1 -> SIMSessionType.P2P
                2 -> SIMSessionType.Team
                3 -> SIMSessionType.SuperTeam
                4 -> SIMSessionType.ChatRoom
                5 -> SIMSessionType.System
                else -> SIMSessionType.None
            }
        }
    }


}
