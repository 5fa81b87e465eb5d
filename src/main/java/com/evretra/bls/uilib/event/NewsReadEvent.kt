package com.evretra.bls.uilib.event

/**
 * 新闻已读, id 为新闻 id
 */
class NewsReadEvent(val id: String)
