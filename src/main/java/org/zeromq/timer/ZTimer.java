/*
 * Wraps a single zmq.util.Timers object behind a small public API. add registers a handler and
 * returns a Timer handle. timeout, execute and sleepAndExecute pass straight through to the same
 * Timers object. The package-private constructor accepts a time supplier, so the clock can be
 * replaced.
 */
package org.zeromq.timer;

import zmq.util.Timers;
import zmq.util.function.Supplier;

/**
 * A stand-alone zmq timer implementation.
 */
public final class ZTimer
{
    private final Timers timer;

    public ZTimer()
    {
        timer = new Timers();
    }

    ZTimer(final Supplier<Long> time)
    {
        timer = new Timers(time);
    }

    public Timer add(final long delay, final TimerHandler event, final Object... args)
    {
        // A null handler registers nothing and returns null instead of a handle, so callers must
        // check the result.
        if (event == null) {
            return null;
        }
        return new Timer(timer.add(delay, event, args));
    }

    public long timeout()
    {
        return timer.timeout();
    }

    public int execute()
    {
        return timer.execute();
    }

    public int sleepAndExecute()
    {
        return timer.sleepAndExecute();
    }

    /**
     * Public handle that forwards interval, reset and cancel requests to the underlying
     * Timers.Timer.
     */
    public static final class Timer
    {
        private final Timers.Timer delegate;

        Timer(final Timers.Timer delegate)
        {
            this.delegate = delegate;
        }

        public boolean setInterval(final long interval)
        {
            return delegate.setInterval(interval);
        }

        public boolean reset()
        {
            return delegate.reset();
        }

        public boolean cancel()
        {
            return delegate.cancel();
        }
    }
}
