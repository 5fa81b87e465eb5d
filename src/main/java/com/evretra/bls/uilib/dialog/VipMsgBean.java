/*
 * Carries a dialog title as a public field and message content through accessors.
 */
package com.evretra.bls.uilib.dialog;

public class VipMsgBean {

    public String title;
    private String msgContent;

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
