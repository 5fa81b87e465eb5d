package org.zeromq.timer;

import zmq.util.function.Supplier;

/**
 * A combination of both ZTimer and ZTicket.
 */
public final class ZTicker
{
    private final ZTimer  timer;
    private final ZTicket ticket;

    public ZTicker()
    {
        timer = new ZTimer();
        ticket = new ZTicket();
    }

    /**
     * Both parts get the same clock supplier so their timeouts are measured against one time
     * source.
     */
    ZTicker(final Supplier<Long> time)
    {
        timer = new ZTimer(time);
        ticket = new ZTicket(time);
    }

    public ZTicket.Ticket addTicket(final long interval, final TimerHandler event, final Object... args)
    {
        return ticket.add(interval, event, args);
    }

    public ZTimer.Timer addTimer(final long delay, final TimerHandler event, final Object... args)
    {
        return timer.add(delay, event, args);
    }

    /**
     * Returns the smallest non-negative timeout of the timer and the ticket,
     * or the larger of both if at least one of them is negative.
     */
    public long timeout()
    {
        final long timerTimeout = timer.timeout();
        final long ticketTimeout   = ticket.timeout();
        // A negative value from one side must not win the minimum. For example, a timer at -1 and
        // a ticket at 500 gives 500; both at -1 gives -1.
        if (timerTimeout >= 0 && ticketTimeout >= 0) {
            return Math.min(timerTimeout, ticketTimeout);
        }
        return Math.max(timerTimeout, ticketTimeout);
    }

    /**
     * Execute the timer or ticket events.
     *
     * @return the number of timers and tickets run
     */
    public int execute()
    {
        // Both are run on every call, timers first, and the two counts are added.
        return timer.execute() + ticket.execute();
    }
}
