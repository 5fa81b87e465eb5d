/*
 * Lists the five codes, 0 to 4, for where a message attachment's upload or download stands, and an
 * annotation that limits Int values to them.
 */
package com.galvenia.stl_chat_plugin.bean.msg

import androidx.annotation.IntDef

/**
 * 附件上传状态，消息对应的附件是否已经上传或下载。
 * （例如：附件对应的文件是否已经上传至云信服务器，或者是否已经下载至本地文件系统）
 */
@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    AttachStatus.def,
    AttachStatus.transferring,
    AttachStatus.transferred,
    AttachStatus.fail,
    AttachStatus.cancel
)
/**
 * STLChatMessageAttachment starts every attachment at def (0) and keeps later changes in its
 * attachStatus field.
 */
annotation class AttachStatus {
    companion object {
        /**
         * 默认状态。
         */
        const val def: Int = 0

        /**
         * 上传/下载中,可显示进度条.
         */
        const val transferring: Int = 1

        /**
         * 文件已存在本地，上传成功。
         */
        const val transferred: Int = 2

        /**
         * 上传/下载失败.
         */
        const val fail: Int = 3

        /**
         * 上传/下载取消.
         */
        const val cancel: Int = 4
    }
}
