/*
 * A push-connection notice posted on the event bus, made of a channel type such as TYPE_ORDER and
 * a connection state such as CONNECTION_SUCCESS, both held as plain mutable strings.
 */
package com.evretra.bls.uilib.push.event;

public class ZmqEvent {
    public static final String TYPE_MARKET = "TYPE_MARKET";
    public static final String TYPE_PRICE = "TYPE_PRICE";
    public static final String TYPE_ORDER = "TYPE_ORDER";
    public static final String TYPE_VIP = "TYPE_VIP";
    public static final String TYPE_DET = "TYPE_DET";
    public static final String TYPE_NEWS = "TYPE_NEWS";
    //连接成功
    public static final String CONNECTION_SUCCESS = "CONNECTION_SUCCESS";

    private String type;
    /**
     * Holds the connection state. OrderZeroManager.notifyConn fills it with CONNECTION_SUCCESS and
     * sets type to TYPE_ORDER.
     */
    private String connType;

    public ZmqEvent(String type, String connType) {
        this.type = type;
        this.connType = connType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getConnType() {
        return connType;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }
}
