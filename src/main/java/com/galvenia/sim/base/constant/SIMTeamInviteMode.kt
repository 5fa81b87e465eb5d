/*
 * Sets who may invite others, either managers and the owner or anyone.
 */
package com.galvenia.sim.base.constant

enum class SIMTeamInviteMode {
    /**
     * 管理员和群主。
     */
    Manager,

    /**
     * 所有用户。
     */
    All
}
