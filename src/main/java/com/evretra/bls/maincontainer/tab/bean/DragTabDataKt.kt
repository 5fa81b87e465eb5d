/*
 * Status codes stored in dragStatus, covering idle, start, move and end.
 */
@file:JvmName("DragTabDataKt")

package com.evretra.bls.maincontainer.tab.bean

const val NONE = 0;
const val DRAG_START = 1;
const val DRAG = 2;
const val DRAG_END = 3;
