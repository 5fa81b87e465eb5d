package com.evretra.bls.uilib.chat.customattachment

/**
 * 群相册消息的内容: 相册名, 本次上传的照片数, 封面图地址, 所属群ID
 */
data class AlbumBean(
    val name: String? = null,
    val photoCount: Int? = null,
    val photoUrl: String? = null,
    // 相册所属群的群ID
    val groupId: String? = null
)
