/*
 * Defines the call media codes 0, 1 and 2, and an annotation that can be used on classes and type
 * uses to limit Int values to them.
 */
package com.galvenia.stl_chat_plugin.bean.msg

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationTarget

/**
 * @param undefined 暂未定义，预留其他类型
 * @param audio 音频
 * @param video 视频
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@IntDef(STLAvMediaType.undefined, STLAvMediaType.audio, STLAvMediaType.video)
annotation class STLAvMediaType {

    companion object {
        const val undefined: Int = 0
        const val audio: Int = 1
        const val video: Int = 2
    }
}
