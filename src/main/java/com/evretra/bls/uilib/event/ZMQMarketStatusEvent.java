package com.evretra.bls.uilib.event;

/**
 * 行情状态消息
 */
public class ZMQMarketStatusEvent {
    private final String data;

    /**
     * Holds the raw status message without parsing it.
     */
    public ZMQMarketStatusEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
