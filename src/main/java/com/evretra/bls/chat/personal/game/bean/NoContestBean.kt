package com.evretra.bls.chat.personal.game.bean

class NoContestBean(
    // type : 0 公告 1：无赛事状态 2：记录
    val noGameType: Int,
    override val gameType: Int = GameType.NO_GAMING
) : GameType(){
}
