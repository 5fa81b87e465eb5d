/*
 * Holds the contract-versus-spot basis risk data and its chart series, where values is a list of
 * rows read by position: row 0 is contract price, row 1 spot, row 2 basis, row 3 basis rate. Each
 * accessor turns one row into Floats, maps null points to 0f, and returns an empty list when that
 * row is missing.
 */
package com.evretra.bls.market.cryptocurrency.contract_basis.bean

/**
 * 合约期现差-风险指标 数据
 * @property [basisRisk] 期现差风险指标
 */
data class ContractBasisRiskBean(
    val contracts: List<ContractBasisRiskContractBean>?,
    val dates: List<Long>?,
    val names: List<String>?,
    val values: List<List<Double?>?>?,
    val exchanges: List<ContractBasisRiskContractBean>? = ArrayList(),
    val basisRisk: Double?,
    val index: Double?,
    val perpetual: Double?,
    val symbol: String?,
    val exchangeName: String?,
    val standard: String?,
    val futuresPrice: Double?,
    val indexPrice: Double?,
) {
    /**
     * 合约行情
     */
    fun contract(): List<Float> {
        // A null first row gives an empty list, so [[1.5, null]] yields [1.5f, 0f].
        return if (values.isNullOrEmpty()) return arrayListOf() else values[0]?.map { it?.toFloat() ?: 0f } ?: arrayListOf()
    }

    /**
     * 现货行情
     */
    fun pow(): List<Float> {
        // The size check returns an empty list when only one row exists, so index 1 is never read
        // out of range.
        return if (values.isNullOrEmpty() || values.size < 2) return arrayListOf() else values[1]?.map { it?.toFloat() ?: 0f } ?: arrayListOf()
    }

    /**
     * 基差
     */
    fun basis(): List<Float> {
        // This needs at least three rows.
        return if (values.isNullOrEmpty() || values.size < 3) return arrayListOf() else values[2]?.map { it?.toFloat() ?: 0f } ?: arrayListOf()
    }

    /**
     * 基差率
     */
    fun basisRate(): List<Float> {
        // This needs all four rows.
        return if (values.isNullOrEmpty() || values.size < 4) return arrayListOf() else values[3]?.map { it?.toFloat() ?: 0f } ?: arrayListOf()
    }

    /**
     * 是否有走势图
     */
    fun isShowChart(): Boolean {
        // This only checks that both lists are non-empty; it does not check that row lengths match
        // the dates or that any row is non-null.
        return !this.dates.isNullOrEmpty() && values.isNullOrEmpty().not()
    }

}
