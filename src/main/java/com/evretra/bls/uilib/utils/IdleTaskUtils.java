package com.evretra.bls.uilib.utils;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Queues Runnables to run on the calling thread's Looper when its message queue goes idle, one
 * task per idle pass.
 */
public class IdleTaskUtils {
    private static IdleTaskUtils mIdleTaskUtils;
    private final Queue<Runnable> mIdleTaskQueue = new LinkedList<>();
    private final MessageQueue.IdleHandler mIdleHandler = () -> {
        // Only one task runs per idle callback, so a long queue cannot block pending messages for
        // long.
        if (mIdleTaskQueue.size() > 0) {
            Runnable runnable = mIdleTaskQueue.poll();
            if (runnable != null) {
                runnable.run();
            }
        }
        // Returning true keeps the handler registered while tasks remain. Returning false removes
        // it once the queue drains.
        return !mIdleTaskQueue.isEmpty();
    };

    private IdleTaskUtils() {
    }

    public static IdleTaskUtils getInstance() {
        if (mIdleTaskUtils == null) {
            mIdleTaskUtils = new IdleTaskUtils();
        }
        return mIdleTaskUtils;
    }

    public void addIdleTask(Runnable runnable) {
        mIdleTaskQueue.add(runnable);
        // Looper.myQueue() needs a Looper on the calling thread, so this must be called from a
        // Looper thread such as the main thread.
        // Removing first keeps at most one registration of the handler on the queue.
        Looper.myQueue().removeIdleHandler(mIdleHandler);
        Looper.myQueue().addIdleHandler(mIdleHandler);
    }
}
