/*
 * Holds seven mutable Double levels, all defaulting to 0.0, so a no-argument instance exists.
 */
package com.evretra.bls.market.technicalForm.bean

data class FibonacciBean (
        var pp: Double = 0.0,
        var r1: Double = 0.0,
        var r2: Double = 0.0,
        var r3: Double = 0.0,
        var s1: Double = 0.0,
        var s2: Double = 0.0,
        var s3: Double = 0.0
)
