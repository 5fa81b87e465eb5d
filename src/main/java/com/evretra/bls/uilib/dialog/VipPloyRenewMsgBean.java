/*
 * Plain mutable holder for one strategy renewal message. All four fields are null until set, and
 * the setters store whatever they receive without any checks.
 */
package com.evretra.bls.uilib.dialog;

/**
 * 策略续费消息弹窗 (VipPloyRenewDialog) 的内容: 策略 id, 标题, 正文, 策略类型 (1 为普通策略, 其它为牛人策略)
 */
public class VipPloyRenewMsgBean {
    private String id;
    private String msgTitle;
    private String msgContent;
    /**
     * Kept as text like the other fields, so the ordinary-strategy value 1 is held as the string
     * "1".
     */
    private String strategyType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(String strategyType) {
        this.strategyType = strategyType;
    }
}
