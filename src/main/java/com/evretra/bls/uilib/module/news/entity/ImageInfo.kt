package com.evretra.bls.uilib.module.news.entity

/**
 * width and high are Doubles, so convert them before using them as integer pixel sizes.
 */
data class ImageInfo( //评论图片信息
   val url: String,  // 图片网址
   val width: Double,  // 宽度
   val high: Double  // 高度
)
