/*
 * Gives the six codes, 0 to 5, for why an audio or video call ended, and an annotation that
 * restricts Int values to that set.
 */
package com.galvenia.stl_chat_plugin.bean.msg

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    STLAvEndReason.complete,
    STLAvEndReason.missed,
    STLAvEndReason.rejected,
    STLAvEndReason.canceled,
    STLAvEndReason.busy,
    STLAvEndReason.acceptByOtherClient
)
/**
 * STLChatMessageAttachmentAvChat keeps one of these codes in avEndReason, which starts at complete
 * (0).
 */
annotation class STLAvEndReason {
    companion object {
        /**
         * 通话正常结束
         */
        const val complete: Int = 0

        /**
         * 未接听
         */
        const val missed: Int = 1

        /**
         * 拒绝接听
         */
        const val rejected: Int = 2

        /**
         * 通话已被对方取消
         */
        const val canceled: Int = 3

        /**
         * 忙
         */
        const val busy: Int = 4

        /**
         * 其它端已处理(接听或拒绝)
         */
        const val acceptByOtherClient: Int = 5
    }
}
