/*
 * Minimum milliseconds between two swaps, checked by canMove.
 */
@file:JvmName("MainTabRecycleViewKt")

package com.evretra.bls.maincontainer.tab.view

const val DRAG_INTERVAL: Int = 200
