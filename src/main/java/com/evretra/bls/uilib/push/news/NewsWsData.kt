/*
 * Holds one decoded push message. The known values of messageType are the constants below, and
 * either field may be null when the JSON lacks it.
 */
package com.evretra.bls.uilib.push.news

data class NewsWsData(
    val messageInfo: String?,
    val messageType:String?){
    companion object{
        const val TYPE_VOICE          = "voice"           //语音播报
        const val TYPE_MACRO_DATA     = "macro_data"      //策略账户交易信号
        const val TYPE_NEWS           = "news"            //资讯推送
        const val TYPE_UNSCRAMBLE     = "unscramble"      //解盘推送
    }
}
