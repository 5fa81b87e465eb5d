package com.evretra.bls.uilib.ad.bean

/**
 * 公告类广告: 标题 (滚动显示) 与点开后的内容
 */
data class NoticeBean(
    val title: String = "",
    val content: String = "",
)
