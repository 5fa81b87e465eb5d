package com.evretra.bls.uilib.push.task.bean;

import java.util.List;

/**
 * One frame of the strategy order ZMQ feed, split into its fields.
 */
public class OrderZmqReceiveDataEvent {

    private List<String> data;

    public OrderZmqReceiveDataEvent() {
    }

    public OrderZmqReceiveDataEvent(List<String> data) {
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }

}
