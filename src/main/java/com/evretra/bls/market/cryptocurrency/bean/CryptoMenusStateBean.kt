/*
 * Holds four nullable flags for crypto menu sections.
 */
package com.evretra.bls.market.cryptocurrency.bean

data class CryptoMenusStateBean(
    val blastingWarehouse: Boolean? = false,//爆仓预警
    val contract: Boolean? = false, //合约
    val positionContract: Boolean? = false,//持仓合约
    val spotGood: Boolean? = false,
) {
    /**
     * True only if every flag is exactly false, so any null flag makes this return false.
     */
    fun isEmpty(): Boolean {
        return blastingWarehouse == false && contract == false && positionContract == false && spotGood == false
    }
}
