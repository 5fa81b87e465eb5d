/*
 * Global registry of team-change observers. Updates and removals are posted to the UI thread and
 * delivered to each registered observer.
 */
package com.evretra.bls.uilib.chat.observable

import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.sim.base.bean.SIMTeam

object TeamChangedObservable {

    /**
     * This is a set, so registering an observer again has no effect and one unregister removes it.
     */
    private val teamObservers: MutableSet<TeamDataChangedObserver> = mutableSetOf()

    fun registerTeamDataChangedObserver(
        register: Boolean,
        observer: TeamDataChangedObserver,
    ) {
        if (register) {
            teamObservers += observer
        } else {
            teamObservers -= observer
        }
    }

    fun notifyTeamDataUpdate(teams: List<SIMTeam>) {
        BLThreadUtils.runOnUiThread {
            teamObservers.forEach {
                it.onUpdateTeams(teams)
            }
        }
    }

    fun notifyTeamDataRemove(team: SIMTeam) {
        BLThreadUtils.runOnUiThread {
            teamObservers.forEach {
                it.onRemoveTeam(team)
            }
        }
    }
}
