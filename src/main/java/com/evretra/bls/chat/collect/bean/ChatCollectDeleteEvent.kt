/*
 * Immutable value holding a list of Long ids, compared by content.
 */
package com.evretra.bls.chat.collect.bean

data class ChatCollectDeleteEvent(val ids: List<Long>)
