/*
 * Callback that receives the finished drag's DragTabData.
 */
package com.evretra.bls.maincontainer.tab.view

import com.evretra.bls.maincontainer.tab.bean.DragTabData

fun interface TabDragListener {
    fun dragEnd(data: DragTabData)
}
