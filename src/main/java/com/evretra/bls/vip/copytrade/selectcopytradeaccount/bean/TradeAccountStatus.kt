package com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean

/**
 * These are bit flags that combine; unboundAndDelete evaluates as (1 shl 4) or 8 = 24.
 */
object TradeAccountStatus {
    //0000 0001 使用中
    const val normal = 1
    //0000 0010 0x02 风控中
    const val risk = 1 shl 1
    //0000 0100 0x04 异常
    const val abnormal = 1 shl 2
    //0000 0110 0x06 风险+异常
    const val riskAndAbnormal = risk or abnormal
    //0000 1000 0x08 未绑定
    const val unbound = 1 shl 3
    //0001 1000 删除+未绑定
    const val unboundAndDelete = 1 shl 4 or unbound

}
