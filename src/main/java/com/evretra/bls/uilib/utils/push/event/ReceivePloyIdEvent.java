package com.evretra.bls.uilib.utils.push.event;

/**
 * A pushed update of a subscribed strategy: its id, update time and time zone.
 */
public class ReceivePloyIdEvent {

    private String id;
    private String updateTime;
    private String timeZone;

    public ReceivePloyIdEvent() {
    }

    public ReceivePloyIdEvent(String id, String updateTime, String timeZone) {
        this.id = id;
        this.updateTime = updateTime;
        this.timeZone = timeZone;
    }

    public String getId() {
        return id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getTimeZone() {
        return timeZone;
    }

}
