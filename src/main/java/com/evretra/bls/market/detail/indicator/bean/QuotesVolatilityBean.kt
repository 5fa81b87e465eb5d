/*
 * Carries eleven nullable String fields, each defaulting to null, so it can be built from a
 * partial payload; data-class equals, copy and toString cover every field.
 */
package com.evretra.bls.market.detail.indicator.bean

data class QuotesVolatilityBean(
        val impliedVol1y: String? = null,
        val impliedVol3m: String? = null,
        val impliedVol6m: String? = null,
        val name: String? = null,
        val realizedVol1y: String? = null,
        val realizedVol3m: String? = null,
        val realizedVol6m: String? = null,
        val riskReversalSkew1y: String? = null,
        val riskReversalSkew3m: String? = null,
        val riskReversalSkew6m: String? = null,
        val value: String? = null
)
