/*
 * Event object carrying one flag that says whether an error should be shown. Unlike the other
 * event classes here, its flag can still be changed after construction through setShowError.
 */
package com.evretra.bls.news.event;

/**
 * 网络状态改变
 */
public class NewsNetStatusEvent {
    private boolean isShowError;

    public boolean isShowError() {
        return isShowError;
    }

    public void setShowError(boolean showError) {
        isShowError = showError;
    }

    public NewsNetStatusEvent(boolean isShowError) {
        this.isShowError = isShowError;
    }

}
