package com.evretra.bls.vip.vipmain_ploy_ask.entity

/**
 * 策略问答列表item实体
 */
data class VipPloyDetailAskBean(
    var askContent: String = "",
    var createTime: Long = 0,
    var id: String = "",
    var replyContent: String = "",
    var strategyId: String = "",
    var userName: String = "",
    var isShowTranslation: Boolean = false,
    var translateList: ArrayList<String>//翻译内容列表1: 提问翻译 2: 回复翻译
)
