/*
 * Declares a class with no fields or members, so an instance carries only its type.
 */
package com.evretra.bls.market.event

class UpdateMarketAddEvent
