package com.evretra.bls.uilib.push.trade

import java.math.BigDecimal

/**
 * Every field is nullable and starts null, so a reader must handle any value never set. Money and
 * price fields use BigDecimal, which keeps exact decimal values. digits and profitDigits give the
 * decimal places of prices and of profit.
 */
class OrderInfo {
    //订单类型
    var orderType :Int? = null
    //订单ID
    var orderId : String? = null
    //推送记录ID（平仓请求按它匹配）
    var id : String? = null
    //下单时生成的自定义订单号
    var customerOrderId : Long? = null
    //申请金额
    var ticketAmount : BigDecimal? = null
    //参考费
    var commissions : BigDecimal? = null
    //隔夜利息
    var swap : BigDecimal? = null
    //订单盈亏
    var profit : BigDecimal? = null
    //最接收点差
    var slippage : Long? = null
    //利润率
    var profitRate : BigDecimal? = null
    //真实的开仓
    var realOpenPrice : BigDecimal? = null
    //真实的平仓执行价格
    var realClosePrice : BigDecimal? = null
    //价格小数位数
    var digits : Int? = null
    //经纪商单号
    var ticket : Double? = null
    //开仓时间
    var openTime : Long? = null
    //平仓时间
    var closeTime : Long? = null
    //交易备注
    var comment : String? = null
    //獲利優先貨幣
    var profitAsProfitCurrency : BigDecimal? = null
    //當前經紀佣金貨幣
    var texes : BigDecimal? = null
    //止盈
    var takeProfit : BigDecimal? = null
    //止损
    var stopLoss : BigDecimal? = null
    //成交原因订单状态 DealReason
    var dealReason : Int? = null
    //订单状态
    var orderStatus : Int? = null
    //本金金额
    var margin : BigDecimal? = null
    //持仓的符号
    var symbolId : String? = null
    //魔术编号 (用于区分同一类型的不同策略)
    var magicNumber : Int? = null
    //用户账户ID
    var accountId : Long? = null
    //当前报价
    var currentPrice : BigDecimal? = null

    //盈亏小数位数
    var profitDigits : Int? = null
    /**
     * 开仓和更新挂单和恢复正常交易时传
     * 0.买入 1.卖出  2.买止损 3.买回吐 4.适当卖掉 5.卖停止止损 6.卖限价
     */
    var marketType : Int? = null
    /**
     * 挂单类型
     * orderType 为挂单类型时有效传
     * 用户设置的类型 Instant = 1 立刻成交
     * 0Pending=0 ( 有效期 GTC直到取消 ) 1Valid day=1（ 有效期 DAY当天)  2 IOC = 2 没有完成立即取消
     * 3On open=3（ 有效期 OPEN 市场开放)   4IOC = 4 没有完成立即取消
     *
     */
    var expirationType : Int? = null
    /**
     * 挂单失效时间
     * orderType 为挂单类型时有效传
     */
    var expiration : Long? = null
    //汇率
    var changeRate : BigDecimal? = null
    //过夜费
    var overTrade : Int? = null
    //挂单修改 orderType=5
    //挂单修改后价格
    var pendingPrice : BigDecimal? = null
    //品种类型
    var symbolType : Int? = null
    //订单总盈亏
    var totalProfit : BigDecimal? = null
    //品种唯一代码
    var uniqueCode : String? = null
    //品种货币
    var currency : String? = null
    //跟单信号信息
    var signalAttach : SignalAttach? = null


}
