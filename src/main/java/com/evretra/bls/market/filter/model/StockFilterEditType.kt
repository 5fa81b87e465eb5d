/*
 * Names three int edit modes, create 0, modify 1 and detail 2, inside a runtime-retained type-use
 * annotation.
 */
package com.evretra.bls.market.filter.model

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class StockFilterEditType() {
    companion object {
        const val TYPE_CREATE = 0
        const val TYPE_MODIFY = 1
        const val TYPE_DETAIL = 2
    }
}
