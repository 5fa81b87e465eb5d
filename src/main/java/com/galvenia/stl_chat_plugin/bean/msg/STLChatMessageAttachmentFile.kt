package com.galvenia.stl_chat_plugin.bean.msg

/**
 * 文件附件 (图片、语音、视频附件的基类)
 */
open class STLChatMessageAttachmentFile : STLChatMessageAttachment() {
    var localPath: String? = null//本地路径

    var url: String? = null//下载地址

    var size: Long? = 0//文件大小

    var displayName: String? = null//文件名

    var extension: String? = null//扩展名
}
