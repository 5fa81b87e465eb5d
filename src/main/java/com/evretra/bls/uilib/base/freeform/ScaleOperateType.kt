/*
 * Three integer constants, 0 to 2, named start, end and bottom.
 */
package com.evretra.bls.uilib.base.freeform

object ScaleOperateType {
     const val start: Int = 0
     const val end: Int = 1
     const val bottom: Int = 2
    // 常量的定义

}
