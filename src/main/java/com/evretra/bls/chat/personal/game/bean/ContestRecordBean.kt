/*
 * Wraps one UserContestBean as the contest record; the record itself may be null.
 */
package com.evretra.bls.chat.personal.game.bean

data class ContestRecordBean(
    val contestRecord: UserContestBean?,
)
