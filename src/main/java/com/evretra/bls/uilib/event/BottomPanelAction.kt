/*
 * Limits Int values to the five action codes 0 to 4 declared below, so lint can flag any other
 * integer passed where the annotation is applied, such as the action in BottomPanelEvent.
 */
package com.evretra.bls.uilib.event

import androidx.annotation.IntDef

/**
 * 底部面板操作
 */
@IntDef(
    BottomPanelAction.action_album,
    BottomPanelAction.action_file,
    BottomPanelAction.action_user_card,
    BottomPanelAction.action_account,
    BottomPanelAction.action_order_screen_shot
)
/**
 * It can be placed on types, classes and parameters, and runtime retention keeps it readable by
 * reflection.
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class BottomPanelAction{
    companion object {
        const val action_album = 0
        const val action_file = 1
        const val action_user_card = 2
        const val action_account = 3
        const val action_order_screen_shot = 4
    }
}
