package com.evretra.bls.market.news.normal

//新闻收藏的payLoad
const val PAYLOAD_COLLECT = "Collect"
//字体的payLoad
const val PAYLOAD_TEXT_SIZE = "text_size"
