/*
 * Carries a single integer operation value, exposed only through a getter.
 */
package com.evretra.bls.uilib.utils.push.business;

public class PushMessageExt {
    private int operation;

    public int getOperation() {
        return operation;
    }
}
