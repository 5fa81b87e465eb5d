package com.evretra.bls.uilib.chat.manager

/**
 * 长按@某人
 */
class LongClickMention(val member: MentionMember)
