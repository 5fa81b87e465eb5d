/*
 * Groups five seven-level Double beans with price, time and identity fields; every property is
 * mutable and has a default, so a no-argument instance exists.
 */
package com.evretra.bls.market.technicalForm.bean

data class SupportResistanceModel (
        var camarilla: FibonacciBean = FibonacciBean(),
        var close: Double? = 0.0,
        var cycle: Int? = 0,
        var deMark: FibonacciBean = FibonacciBean(),
        var fibonacci: FibonacciBean = FibonacciBean(),
        var high: Double? = 0.0,
        var low: Double? = 0.0,
        var open: Double? = 0.0,
        var precision: Int? = 0,
        var standard: FibonacciBean = FibonacciBean(),
        var stockId: String? = "",
        var symbol: Any? = Any(),
        var symbolName: Any? = Any(),
        var time: Int? = 0,
        var woodie: FibonacciBean = FibonacciBean()
)
