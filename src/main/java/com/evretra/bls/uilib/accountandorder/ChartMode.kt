/*
 * Annotation whose companion holds the chart-mode codes 0, 1 and 2 that
 * TradeSymbol.getChartModeStr turns into labels.
 */
package com.evretra.bls.uilib.accountandorder

@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ChartMode {
    companion object {
        const val buy = 0
        const val sell = 1
        const val close = 2
    }
}
