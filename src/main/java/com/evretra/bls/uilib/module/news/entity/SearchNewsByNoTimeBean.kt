package com.evretra.bls.uilib.module.news.entity

// 搜索新闻快讯
data class SearchNewsByNoTimeBean(
    val hasFirstImage: Int,
    val pageSize: Long,
    val reqSource: Int
)
