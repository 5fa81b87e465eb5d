/*
 * Mutable margin figures for one symbol. Each field stays null until it is set.
 */
package com.evretra.bls.market.marketmocktrading.bean

class OccupancyMargin {
    var symbol: String? = null  //产品全代码
    var margin: Double ? = null  //美元占用保证金
    var maxTicket: Double ? = null  //最大手数
    var maxTicketAmount: Double ? = null    //最大手数保证金

}
