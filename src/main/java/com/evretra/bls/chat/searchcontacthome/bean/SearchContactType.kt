/*
 * Defines the integer codes sent as the search type of a contact search, and maps each code to its
 * display label.
 */
package com.evretra.bls.chat.searchcontacthome.bean

import com.evretra.bls.chat.R
import com.evretra.bls.uilib.utils.id2String
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Desc : 搜索好友的类型
 */

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class SearchContactType {
    /**
     * Source retention means the annotation only guides compile-time checks; any Int still passes
     * at runtime.
     */
    companion object {
        const val TYPE_NICKNAME = 1// type=1 昵称
        const val TYPE_CODE = 2//type=2 快信号
        const val TYPE_PHONE = 3//type=3 手机号
        const val TYPE_EMAIL = 4
        /**
         * Codes other than 1, 2 and 4, including unknown ones, fall through to the phone label.
         */
        fun getText(@SearchContactType searchContactType: Int): String {
            return when (searchContactType) {
                TYPE_NICKNAME -> id2String(R.string.fx_chat_discover_friend_search_type_nick)
                TYPE_CODE -> id2String(R.string.fx_chat_discover_friend_search_type_code)
                TYPE_EMAIL -> id2String(R.string.fx_chat_discover_friend_search_type_email)
                else -> id2String(R.string.fx_chat_discover_friend_search_type_phone)
            }
        }
    }
}
