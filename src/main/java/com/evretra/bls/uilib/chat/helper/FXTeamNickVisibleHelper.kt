package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.flutter.event.TeamNickVisibleChangeEvent
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.sp.BLSpUtils

object FXTeamNickVisibleHelper {
    private val map = mutableMapOf<String, Boolean>()

    fun isShowNick(teamId :String): Boolean {
        // Preferences are read once per team and account, with a default of true. Later calls use the cache.
        val key = getKey(teamId)
        if (!map.containsKey(key)) {
            map[key] =
                BLSpUtils.getInstance().getDefFileBoolean(key, true)
        }
        return map[key]!!
    }

    fun changeTeamNickVisible(teamId: String, isShow: Boolean) {
        map[getKey(teamId)] = isShow
        BLSpUtils.getInstance().putBoolean(getKey(teamId), isShow)
        EventBusUtil.post(TeamNickVisibleChangeEvent(teamId,isShow))
    }

    /**
     * The key includes userId, so each account keeps its own setting.
     */
    private fun getKey(teamId :String)  =  "is_show_nick_${teamId}_${FXUserHelper.userId}"
}
