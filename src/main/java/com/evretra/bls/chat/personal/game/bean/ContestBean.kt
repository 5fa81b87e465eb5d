package com.evretra.bls.chat.personal.game.bean

data class ContestBean(
    val season: String?,// 赛季 83,82,81
    val contestId: Long?, // 赛事ID
    // 结赛状态 (1,未操作，2,已操作，3待结算，
    // 4已结算) 前2个状态余赛制有关 直接结赛就只有 3,4
    val contestStatus: Int?,
    val kickOffTime: Long?,
    val prizeCurrency: String?,     // 币种
    val accountList: List<ContestDetailBean>?,
) : GameType(){
    /**
     * Starts as GAMING; since it is a var, it can be reassigned later.
     */
    override var gameType = GAMING// 1:进行中 2:未参赛 3:记录
}
