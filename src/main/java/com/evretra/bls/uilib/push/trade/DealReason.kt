/*
 * Memberless annotation, kept at runtime for fields, parameters, classes and types, whose
 * companion holds deal reason codes 0 to 6; codes 3 to 5 are the pending counterparts of open,
 * close and update.
 */
package com.evretra.bls.uilib.push.trade

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class DealReason{
    companion object{
        const val open=0
        const val close=1
        const val update=2
        const val openPending=3
        const val closePending=4
        const val updatePending=5
        const val pendingTransaction=6//恢复正常交易挂单
    }
}
