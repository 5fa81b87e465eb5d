/*
 * Restricts annotated Int fields and parameters to the long-press message action codes. Each value
 * from 1 to 12 appears exactly once. The declaration order differs from the numeric order, so
 * callers should compare the constants themselves, not their positions. RUNTIME retention keeps
 * the annotation readable through reflection.
 */
package com.evretra.bls.chat.common.widget

import androidx.annotation.IntDef

/**
 * 消息长摁的选项类型，
 */
@IntDef(
    MsgLongActionType.COPY,
    MsgLongActionType.WITHDRAW,
    MsgLongActionType.FORWARD,
    MsgLongActionType.DELETE,
    MsgLongActionType.MULTIPLE,
    MsgLongActionType.COLLECT,
    MsgLongActionType.RESEND,
    MsgLongActionType.MENTION,
    MsgLongActionType.MESSAGE_REFERENCE,
    MsgLongActionType.APPEND_EXPRESSION,
    MsgLongActionType.MUTE_PLAY,
    MsgLongActionType.EDIT_IMAGE,)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class MsgLongActionType {
    companion object {
        const val COPY = 1//复制

        const val WITHDRAW = 2//撤回

        const val FORWARD = 3//转发

        const val DELETE = 4//删除

        const val MULTIPLE = 7//多选

        const val RESEND = 5//重发消息

        const val COLLECT = 6//收藏

        const val EDIT_IMAGE = 9//标注图片

        const val MUTE_PLAY = 8//语音播放

        const val MENTION = 11//提及

        const val MESSAGE_REFERENCE = 10//消息回复

        const val APPEND_EXPRESSION = 12//表情追加
    }
}
