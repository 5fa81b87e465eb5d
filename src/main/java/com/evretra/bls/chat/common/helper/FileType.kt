/*
 * A fixed list of lowercase extensions, without dots, that get a dedicated icon; the object only
 * holds the list, and matching is done by the code that reads it.
 */
package com.evretra.bls.chat.common.helper

/**
 * 文件消息能识别并显示专属图标的扩展名
 */
object FileType {
    val fileTypes = arrayOf(
        "rp", "rar", "zip",
        "amr", "mp3", "mp4", "mov",
        "doc", "docx",
        "gif", "jpg", "png", "jpeg",
        "pdf",
        "ppt", "pptx",
        "psd",
        "txt",
        "xls", "xlsx"
    )
}
