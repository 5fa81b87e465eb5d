/*
 * Carries the team id for a mention of all members.
 */
package com.evretra.bls.uilib.chat.manager

/**
 * @所有人
 */
class MentionAll {
    var teamId: String? = null
}
