/*
 * Marks runtime-retained type uses with a market colour mode, holding two mode constants.
 */
package com.evretra.bls.uilib.utils.market

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class MarketColorMode {
    companion object {
        const val MODE_RED_UP_GREEN_DOWN = 0
        const val MODE_GREEN_UP_RED_DOWN = 1
    }
}
