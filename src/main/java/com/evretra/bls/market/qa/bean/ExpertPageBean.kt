/*
 * Carries a total count with a possibly null page of expert profiles.
 */
package com.evretra.bls.market.qa.bean

data class ExpertPageBean(
    val total: Int,
    val expertModelList: List<ExpertBean>?
)
