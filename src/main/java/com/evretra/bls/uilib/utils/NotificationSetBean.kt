package com.evretra.bls.uilib.utils

import java.io.Serializable

/**
 *  description ：消息设置
 */
data class NotificationSetBean(
        var noticeNews: Int = 0,//是否开启新闻推送
        var noticeQuotes: Int = 0,//是否开启行情推送
        var noticeSystem: Int = 0,//是否开启系统推送
        var uid: Int = 0 //用户唯一表示

) : Serializable
