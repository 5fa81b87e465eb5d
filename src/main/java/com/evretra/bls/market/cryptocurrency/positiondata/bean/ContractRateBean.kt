package com.evretra.bls.market.cryptocurrency.positiondata.bean

/**
 * The numeric fields are Number, so both integer and decimal values fit; rate is a share, such as
 * 0.0191.
 */
data class ContractRateBean(val logo: String?,  //交易所icon
                            val name: String?,  //交易所 名称 如：Bitget
                            val openInterest: Number?,//交易所持仓量  如：79202.56530438099
                            val openInterestAmount: Number?,  //交易所以BTC为单位时候的持仓额  如：1295.2396886674664
                            val rate: Number?,                //交易所持仓占比 如：0.019120220005195215
                            var currency: String = "") {       //币种  如滙btc
}
