/*
 * Limits annotated int properties and parameters to the DELETE or REVOKE codes, which lint
 * enforces through IntDef.
 */
package com.evretra.bls.uilib.chat.bean

import androidx.annotation.IntDef

@Target(AnnotationTarget.PROPERTY,AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@IntDef(ReferenceMsgOperateType.DELETE,ReferenceMsgOperateType.REVOKE)
annotation class ReferenceMsgOperateType {
    companion object {
        const val DELETE = 1
        const val REVOKE = 2
    }
}
