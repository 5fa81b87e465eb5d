/*
 * Top-level shortcuts that forward a Runnable to SimpleTask.runInBackground or
 * SimpleTask.post2MainUIThread.
 */
package com.evretra.commonlib.task

fun async(runnable: Runnable) {
    SimpleTask.runInBackground(runnable)
}

fun main(runnable: Runnable) {
    SimpleTask.post2MainUIThread(runnable)
}
