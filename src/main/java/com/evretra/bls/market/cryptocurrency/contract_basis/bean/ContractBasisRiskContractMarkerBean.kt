package com.evretra.bls.market.cryptocurrency.contract_basis.bean

/**
 * @property contractPrice 合约行情
 * @property powPrice 现货行情
 * @property basis 基差
 * @property basisRate 基差率
 */
data class ContractBasisRiskContractMarkerBean(
    var time: Long = 0,
    var contractPrice: Double = 0.0,
    var powPrice: Double = 0.0,
    var basis: Double = 0.0,
    var basisRate: Double = 0.0,
    var precision: Int = 2,
    var chartName: String = "",
    var exchange: String = "",
)
