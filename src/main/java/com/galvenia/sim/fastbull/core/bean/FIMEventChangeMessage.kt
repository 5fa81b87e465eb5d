/*
 * Pairs an event type code with an optional string payload.
 */
package com.galvenia.sim.fastbull.core.bean

data class FIMEventChangeMessage(
    val type:Int,
    val data:String?
)
