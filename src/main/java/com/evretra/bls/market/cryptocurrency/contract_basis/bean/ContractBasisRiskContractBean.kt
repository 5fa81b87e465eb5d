package com.evretra.bls.market.cryptocurrency.contract_basis.bean

/**
 * 合约基差里的一个选项（合约类型或交易所）：name 显示，type 作为请求参数
 */
data class ContractBasisRiskContractBean(
    val name: String = "",
    val type: String = ""
)
