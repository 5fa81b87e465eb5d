package com.evretra.bls.uilib.event

/**
 * 新闻已读state通知
 */
data class HeadlinesNewsReadEvent(val newsId: String)
