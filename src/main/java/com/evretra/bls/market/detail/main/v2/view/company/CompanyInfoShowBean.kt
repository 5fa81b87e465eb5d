/*
 * Holds one label/value row, with both fields defaulting to "- -".
 */
package com.evretra.bls.market.detail.main.v2.view.company

data class CompanyInfoShowBean(var name: String = "- -", var value: String = "- -")
