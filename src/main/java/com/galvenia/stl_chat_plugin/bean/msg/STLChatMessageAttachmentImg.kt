/*
 * Extends the file attachment with the image's width and height and the thumbnail's URL and path.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatMessageAttachmentImg : STLChatMessageAttachmentFile() {
    /**
     * 图片宽度
     */
    var width: Int? = 0

    /**
     * 图片高度
     */
    var height: Int? = 0

    /**
     * 缩略图URL
     */
    var thumbUrl: String? = null

    /**
     * 缩略图路径
     */
    var thumbPath: String? = null


    /**
     * Prints the url inherited from the file attachment, but leaves out thumbPath and
     * attachStatus.
     */
    override fun toString(): String {
        return "STLChatMessageAttachmentImg(width=$width, height=$height, thumbUrl=$thumbUrl, url=$url)"
    }

}
