package com.evretra.bls.uilib.utils.push.event;

/**
 * A strategy whose update the user has opened (its red point can go).
 */
public class AlreadyOpenPloyIdEvent {

    private String id;

    public AlreadyOpenPloyIdEvent() {
    }

    public AlreadyOpenPloyIdEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
