/*
 * Annotation whose companion holds the commission-mode codes; TradeSymbol.getCommissions formats
 * fixedPrice, fixedPoint and percent, and shows "- -" for no or any other code.
 */
package com.evretra.bls.uilib.accountandorder

@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class CommissionsMode {
    companion object {
        const val no = 10
        const val fixedPrice = 1
        const val fixedPoint = 2
        const val percent = 3
    }
}
