/*
 * Lets the decoration ask which group the row at pos belongs to.
 */
package com.evretra.bls.vip.ai.last.sub

interface GroupListener {
    fun groupPositionType(pos: Int): Int
}
