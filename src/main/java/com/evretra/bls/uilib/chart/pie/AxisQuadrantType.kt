/*
 * Runtime-retained type annotation whose companion holds four quadrant indices, 0 to 3, returned
 * by getAxisQuadrantType and wrapped modulo 4 by isLastQuadrant.
 */
package com.evretra.bls.uilib.chart.pie

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class AxisQuadrantType {

    companion object {
        const val AXIS_QUADRANT_TYPE_1: Int = 0       // 坐标象限 1
        const val AXIS_QUADRANT_TYPE_2: Int = 1       // 坐标象限 2
        const val AXIS_QUADRANT_TYPE_3: Int = 2       // 坐标象限 3
        const val AXIS_QUADRANT_TYPE_4: Int = 3       //坐标象限 4
    }
}
