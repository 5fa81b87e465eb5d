/*
 * Gives the shared log tag used in this package a fixed JVM class name.
 */
@file:JvmName("FIMTeamServiceObserverKt")

package com.galvenia.sim.fastbull.serviceimp

internal const val TAG = "RCTeamServiceObserver"
