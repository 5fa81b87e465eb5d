/*
 * Pairs an integer command code with a mutable list of string payload entries.
 */
package com.evretra.bls.uilib.push.trade

class SubscribeAccountAndOrder(val cmd: Int, val data: MutableList<String>)
