/*
 * Builds the plugin's user and friend beans from SIM user data. Both public entry points fill the
 * shared fields through one private helper, which also parses the extension through
 * GsonForMapUtil.
 */
package com.galvenia.stl_chat_plugin.convert

import com.google.gson.reflect.TypeToken
import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.stl_chat_plugin.bean.user.STLChatFriendInfo
import com.galvenia.stl_chat_plugin.bean.user.STLChatUserInfo
import com.galvenia.stl_chat_plugin.utils.GsonForMapUtil

class UserConvert {
    companion object {
        /**
         * Either argument may be null. A null user leaves account, name and avatar null, and a
         * null friend leaves the alias null. Because setUserInfo takes STLChatUserInfo, the friend
         * bean is filled through that type.
         */
        fun convertTo(simFriend: SIMFriend?, userInfo: SIMUserInfo?): STLChatFriendInfo {
            val result = STLChatFriendInfo()
            setUserInfo(userInfo, result)
            result.alias = simFriend?.alias
            return result
        }
        fun convertToSTLChatUserInfo(simUserList: List<SIMUserInfo>): List<STLChatUserInfo> {
            // The list is sized to the input, and output order matches input order with one bean
            // per user.
            val resultList =  ArrayList<STLChatUserInfo>(simUserList.size)
            simUserList.forEach {
                val stlChatUserInfo = STLChatUserInfo()
                setUserInfo(it, stlChatUserInfo)
                resultList.add(stlChatUserInfo)
            }
            return resultList
        }

        private fun setUserInfo(userInfo: SIMUserInfo?, stlUserInfo: STLChatUserInfo) {
            stlUserInfo.account = userInfo?.accountId
            stlUserInfo.name = userInfo?.nickname
            stlUserInfo.avatar = userInfo?.avatarUrl
            // The extension is decoded by GsonForMapUtil as a map with unspecified key and value
            // types, and the result is stored as is.
            val gsonForMap = GsonForMapUtil.fromJson<MutableMap<*, *>>(
                userInfo?.extension,
                object : TypeToken<MutableMap<*, *>>() {}
            )

            stlUserInfo.extension = gsonForMap
        }
    }
}
