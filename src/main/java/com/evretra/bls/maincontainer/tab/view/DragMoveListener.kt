/*
 * Single-method callback that MainTabRecycleView calls on each drag location event.
 */
package com.evretra.bls.maincontainer.tab.view

import android.view.DragEvent

fun interface DragMoveListener {

    fun onMove(dragEvent: DragEvent)

}
