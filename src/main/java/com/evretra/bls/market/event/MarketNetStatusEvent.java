/*
 * Event holding one flag that tells listeners whether to show the network-error prompt. Unlike
 * most events here, the flag can be changed after construction.
 */
package com.evretra.bls.market.event;

/**
 * 行情数据所有请求都无数据，提示网络无效
 */
public class MarketNetStatusEvent {
    private boolean isShowError;

    public boolean isShowError() {
        return isShowError;
    }

    public void setShowError(boolean showError) {
        isShowError = showError;
    }

    public MarketNetStatusEvent(boolean isShowError) {
        this.isShowError = isShowError;
    }
}
