/*
 * Carries one flag that tells subscribers whether an account-removal application is in progress.
 */
package com.evretra.bls.mine.event;

public class AccountRemoveApplyingEvent {

    /**
     * true 表示正在注销试用 false表示未在注销申请中
     */
    public boolean isApplying;

    public AccountRemoveApplyingEvent(boolean isApplying) {
        this.isApplying = isApplying;
    }
}
