/*
 * Defines invite action codes 0 to 2 and a type-use IntDef annotation that lint applies to Int
 * values such as action fields.
 */
package com.galvenia.stl_chat_plugin.bean.avchat

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    STLInviteAction.undefine,
    STLInviteAction.invite,
    STLInviteAction.terminate
)
annotation class STLInviteAction {
    companion object {
        const val undefine = 0
        const val invite = 1
        const val terminate = 2
    }
}
