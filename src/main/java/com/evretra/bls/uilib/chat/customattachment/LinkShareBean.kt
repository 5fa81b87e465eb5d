package com.evretra.bls.uilib.chat.customattachment

//分享链接
data class LinkShareBean(
    val title: String?,
    val content:String?,
    val image:String?,
    val linkUrl:String?
)
