/*
 * Holds one stock split or merger record: nullable from/to ratio, stock id and execution date or
 * time.
 */
package com.evretra.bls.market.detail.main.v2.view.company

data class CompanyDistShareholderBean(
    val executionDate: String?,
    val splitFrom: Double?,
    val splitTo: Double?,
    val stockId: String?,
    val executionTime: Long?,
)
