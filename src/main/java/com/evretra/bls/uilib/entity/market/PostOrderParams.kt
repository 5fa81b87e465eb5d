package com.evretra.bls.uilib.entity.market

/**
 *  ```html
    symbol	string	Yes	产品代码
    operation	int	Yes	交易操作
    expirationType	int	No	到期类型 0: Go till cancell 1 :Today session 2.Specified time支持的到期类型，查询服务器支持状态，默认为0
    expiration	long	No	expirationType为Specified
    price	double	Yes	价格
    slippage	long	No	滑点
    stoploss	double	No	止损
    takeprofit	double	No	止盈
    accountId	Long	Yes	用户信息
    comment	string	No	用户评论

    ```
 * 下单的请求参数
 *
 */
data class PostOrderParams(
    val accountId: Long = 0,
    val comment: String? = "",
    val expiration: Long? = null,
    val expirationType: Int,
    val operation: Int,
    val overTrade:Int,
    val price: Double,
    val slippage: Long? = null,
    val stoploss: Double? = null,
    val symbol: String,
    val takeprofit: Double? = null,
    var ticket:Double? = null,
    var ticketAmount:Double? = null,
    var customOrderId: Long? = null //其他数据平台下单前生成的自定义订单号
)
