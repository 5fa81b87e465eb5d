/*
 * Declares an event with no fields, so its type alone is the signal.
 */
package com.evretra.bls.uilib.event

/**
 * This is not a data class, so equality is by reference and two separate instances never compare
 * equal.
 */
class MarketAdvancedShareFinishEvent()
