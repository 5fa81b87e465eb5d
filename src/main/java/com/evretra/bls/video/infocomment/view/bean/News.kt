/*
 * Holds one news item's fields; every field except imageInfoModel has a default, so only that one
 * must always be given.
 */
package com.evretra.bls.video.infocomment.view.bean

data class News(
    val path: String = "",
    val showNewsType: Int = 0,
    val status: Int = 0,
    val newsId: String = "",
    val pubTime: Long = 0,
    val imageInfoModel: ImageInfoModel,
    val langId: Int = 0,
    val title: String = "" //标题
)
