package com.evretra.bls.chat.personal.game.bean

abstract class GameType{
    /**
     * Each subclass must return one of the three codes below.
     */
    abstract val gameType: Int // 1:进行中 2:未参赛 3:记录

    companion object{
        const val GAMING = 1   //进行中
        const val NO_GAMING = 2 //未参赛
        const val GAME_RECORD = 3 //记录
    }
}
