/*
 * Immutable event carrying one long hash value, which is fixed at construction.
 */
package com.evretra.bls.news.flashlist.presenter;

public class ChangeImportantEvent {
    private long hash;

    public ChangeImportantEvent(long hash) {
        this.hash = hash;
    }

    public long getHash() {
        return hash;
    }
}
