@file:JvmName("TabDragEventExtKt")

package com.evretra.bls.maincontainer.tab

import android.view.DragEvent
import com.evretra.bls.maincontainer.tab.bean.DragTabData

/**
 * The DragTabData that the long-pressed tab passed to View.startDrag as its local state. Every
 * listening view receives the same instance, so changes made to it during the drag are shared.
 */
fun DragEvent.getDragTabData(): DragTabData = localState as DragTabData

/**
 * The same lookup, in the form that takes the event as an argument.
 */
@JvmName("dragTabDataOf")
fun getDragTabData(event: DragEvent): DragTabData = event.getDragTabData()
