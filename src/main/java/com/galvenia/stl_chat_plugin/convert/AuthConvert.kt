/*
 * Maps an integer auth status onto another integer code through a fixed table, and unmatched
 * values, including 1, become 1.
 */
package com.galvenia.stl_chat_plugin.convert

class AuthConvert {
    companion object {
        fun convertSIMOnlineStatusTo(authStatus: Int): Int {
            return when (authStatus) {
                2 -> 3
                3 -> 6
                4 -> 2
                5 -> 11
                6 -> 7
                7 -> 9
                else -> 1
            }
        }
    }
}
