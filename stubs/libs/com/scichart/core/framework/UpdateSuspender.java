// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.core.framework;

/** Runs a block with the target's redraws held back, then redraws once. */
public final class UpdateSuspender {
    private UpdateSuspender() {
    }

    public static void using(ISuspendable target, Runnable block) {
        if (target == null) {
            block.run();
            return;
        }
        // The target draws under the same lock, so a block run on another thread never meets a
        // half-drawn frame.
        synchronized (target) {
            target.suspendUpdates();
            try {
                block.run();
            } finally {
                target.resumeUpdates();
            }
        }
    }
}
