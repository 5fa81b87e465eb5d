/*
 * Integer codes for team member apply types, numbered 0 to 2.
 */
package com.evretra.bls.chat.personal.about.bean

class TeamMemberApplyType {
    companion object {
        const val applyAdd = 0
        const val scanAdd = 1
        const val beInvited = 2
    }
}
