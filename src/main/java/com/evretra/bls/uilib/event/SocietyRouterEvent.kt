/*
 * Event whose target is one of the four route codes 1 to 4 in its companion object.
 */
package com.evretra.bls.uilib.event

//大赛内部事件
class SocietyRouterEvent constructor(val target:Int){
    companion object{
        //前往行情列表
        const val goMarketList = 1
        //前往比赛规则
        const val goCompetitionRule = 2
        //前往排行榜
        const val goRank = 3
        //前往客服
        const val goCustomerService = 4
    }
}
