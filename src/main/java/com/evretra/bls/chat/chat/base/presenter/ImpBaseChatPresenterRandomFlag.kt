/*
 * Holds a lambda that returns a new random integer on each call, with both ends of the range
 * included.
 */
package com.evretra.bls.chat.chat.base.presenter

private val ImpBaseChatPresenterRandomFlag = { // 0-100
	(0..100).random()
}
