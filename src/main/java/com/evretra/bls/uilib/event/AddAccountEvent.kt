/*
 * Event with a mutable isH5Add flag that defaults to false when it is not passed.
 */
package com.evretra.bls.uilib.event

class AddAccountEvent constructor(var isH5Add: Boolean = false)
