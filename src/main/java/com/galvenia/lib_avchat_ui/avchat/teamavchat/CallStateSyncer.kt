/*
 * Pairs a caller-supplied tag with a private deque of string tags.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat

import kotlin.collections.ArrayDeque

class CallStateSyncer(val myTag: String) {

    private val syncerTagQueue:ArrayDeque<String> = ArrayDeque()

}
