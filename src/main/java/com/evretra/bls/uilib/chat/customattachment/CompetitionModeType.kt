/*
 * Source-only annotation holding the modeType values; 1 selects the registration text, and any
 * other value selects the results text.
 */
package com.evretra.bls.uilib.chat.customattachment

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class CompetitionModeType {


    companion object {
        const val COMPETITION_REGISTRATION = 1 // 比赛
        const val COMPETITION_RESULTS = 2 // 比赛结果
    }
}
