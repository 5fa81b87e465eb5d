/*
 * Named presets, each pairing a scroll threshold with a fling velocity threshold.
 */
package com.evretra.bls.uilib.widget.swipeback

enum class SwipeBackSensitivity(
    val scrollThreshold: Float,
    val flyingVelocityThreshold: Float
) {
    /**
     * Both thresholds rise in declaration order, from HEIGHT to LOW.
     */
    HEIGHT(0.15f, 900f),
    DEFAULT(0.16f, 960f),
    MID(0.18f, 1200f),
    LOW(0.2f, 1500f)
}
