/*
 * Defines two private millisecond intervals: five minutes and one minute.
 */
package com.evretra.bls.chat.chat.viewholder

private const val TIME_INTERVAL = 1000 * 60 * 5

private const val TIME_INTERVAL_MIN = 1000 * 60
