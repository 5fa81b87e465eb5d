/*
 * Carries one success flag, set by the constructor and kept in a public, writable field.
 */
package com.evretra.bls.uilib.event;

/**
 *  启动服务是否成功的event
 */
public class FrontServiceEvent {
    public FrontServiceEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess;
}
