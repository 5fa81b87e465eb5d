/*
 * Whether a member who is invited must pass verification to join.
 */
package com.galvenia.sim.base.constant

enum class SIMTeamBeInviteMode {
    /**
     * 邀请不需要认证。
     */
    NoAuth,

    /**
     * 邀请需要认证。
     */
    NeedAuth
}
