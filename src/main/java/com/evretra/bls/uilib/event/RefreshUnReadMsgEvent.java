/*
 * Carries a public int type and a message-event kind drawn from the MSgEventType constants.
 */
package com.evretra.bls.uilib.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RefreshUnReadMsgEvent{
    /**
     * Stays -1 when the no-argument constructor is used.
     */
    public int type = -1;
    private int msgEventType = MSgEventType.READ_ALL;//是获取 未读状态还是标记已读的

    /**
     * SOURCE retention drops this annotation at compile time, so nothing checks the value at run
     * time and any int is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MSgEventType{
        int READ_ALL = 0;
        int READ_ALL_NORMAL = 1;
        int READ_ALL_COMMENT = 2;
        int RECEIVER_NORMAL = 3;
        int RECEIVER_COMMENT = 4;
    }


    public RefreshUnReadMsgEvent() {

    }


    public RefreshUnReadMsgEvent(int type,@MSgEventType int msgEventType) {
        this.type = type;
        this.msgEventType = msgEventType;
    }

    public int getMsgEventType() {
        return msgEventType;
    }
}
