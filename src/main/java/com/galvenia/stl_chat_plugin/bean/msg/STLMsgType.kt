package com.galvenia.stl_chat_plugin.bean.msg

/**
 * Codes run from 0 to 12 without gaps.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class STLMsgType {
    companion object {
        const val undef: Int = 0   // 未定义消息
        const val text: Int = 1   // 文本消息
        const val image: Int = 2  // 图片消息
        const val audio: Int = 3  // 音频消息
        const val video: Int = 4  // 视频消息
        const val location: Int = 5  // 地理位置消息
        const val file: Int = 6   // 文件消息
        const val avchat: Int = 7     // 音视频聊天
        const val notification: Int = 8   // 通知消息
        const val tip: Int = 9   // 提醒消息
        const val robot: Int = 10 // 机器人消息
        /**
         * custom and simCustom infer Int from their literals, like the typed constants above.
         */
        const val custom = 11 //自定义
        const val simCustom = 12 //SIM自定义消息
    }
}
