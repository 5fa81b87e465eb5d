/*
 * Holds the form-name and period choices as FormType lists, both empty by default.
 */
package com.evretra.bls.market.detail.indicator_more.bean

data class SignalConfigModel(
    var formNames: List<FormType>? = emptyList(),
    var periods: List<FormType>? = emptyList()
)
