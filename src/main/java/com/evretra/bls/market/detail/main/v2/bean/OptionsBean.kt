/*
 * Groups the option rows listed for one metal.
 */
package com.evretra.bls.market.detail.main.v2.bean

data class OptionsBean(
    val metalId: Int,
    val optionModels: List<OptionModelsBean>
)
