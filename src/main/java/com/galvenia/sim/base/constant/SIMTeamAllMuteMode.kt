/*
 * Team-wide mute setting, either cleared or applied to ordinary members.
 */
package com.galvenia.sim.base.constant

enum class SIMTeamAllMuteMode {
    /**
     * 取消全体禁言。
     */
    Cancel,

    /**
     * 禁言普通成员。
     */
    MuteNormal
}
