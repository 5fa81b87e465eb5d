package com.evretra.bls.market.account.create.model

/**
 * 创建交易账户展示的信息实体类
 */
class TradeAccountShowBean {

    //用户名
    var nickName :String = ""

    /** 邮箱 */
    var email  : String = ""
    //投资金额
    var initAmount: String = "0"
    //币种
    var currency : String = "USD"
    //杠杆
    var leverage : String = "100"
    //交易平台
    var tradingPlatform: Int = 4

}
