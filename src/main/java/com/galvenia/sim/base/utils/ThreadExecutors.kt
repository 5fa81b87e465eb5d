package com.galvenia.sim.base.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Utility class to handle various threading-related tasks
 */
open class ThreadExecutors(
    private val diskIO: Executor,
    private val networkIO: Executor,
    private val mainThread: Executor
) {
    /**
     * Disk tasks run one at a time in submission order; up to five network tasks run at once.
     */
    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(5),
        MainThreadExecutor()
    )

    /**
     * Execute diskIO
     *
     * @return
     */
    fun diskIO(): Executor = diskIO

    /**
     * Execute networkIO
     *
     * @return
     */
    fun networkIO(): Executor = networkIO

    /**
     * Execute mainThread
     *
     * @return
     */
    fun mainThread(): Executor = mainThread

    companion object {
        /**
         * One shared instance, built once even if several threads reach it first.
         */
        val INSTANCE: ThreadExecutors by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ThreadExecutors()
        }
    }

    /**
     * Main thread executor - executor that runs on the main thread
     */
    private class MainThreadExecutor : Executor {

        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // Always posts, even when called on the main thread, so the command runs later and
            // never inline.
            mainThreadHandler.post(command)
        }
    }
}
