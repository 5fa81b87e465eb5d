/*
 * A source-retained annotation that holds three integer codes, 0 to 2, for open, close and change.
 */
package com.evretra.bls.uilib.module.niu.order

@Retention(AnnotationRetention.SOURCE)
annotation class AccountOrderSignalAction {
    companion object {
        const val OPEN = 0
        const val CLOSE = 1
        const val CHANGE = 2
    }
}
