package com.evretra.bls.market.event;

/**
 * 当盘后信息切换
 */
public class ExStatusChangeEvent {
    /**
     * true 盘后状态 false 正常状态
     */
    public boolean exStatus;

    /**
     * The flag is a public field, so receivers can read or change it directly.
     */
    public ExStatusChangeEvent(boolean exStatus) {
        this.exStatus = exStatus;
    }
}
