/*
 * Serializable holder for a user's fxCode, fxchatUid and tradingMaxims, with plain accessors;
 * PersonalInfo carries one as fxUserInfo.
 */
package com.evretra.bls.uilib.module.mine.entity;

import java.io.Serializable;

public class FxUserBaseBean implements Serializable {
    private long fxCode;
    private long fxchatUid;
    private String tradingMaxims;

    public FxUserBaseBean() {
    }

    /**
     * Leaves fxCode at its default of 0 until setFxCode is called.
     */
    public FxUserBaseBean(long fxchatUid, String tradingMaxims) {
        this.fxchatUid = fxchatUid;
        this.tradingMaxims = tradingMaxims;
    }

    public long getFxCode() {
        return fxCode;
    }

    public void setFxCode(long fxCode) {
        this.fxCode = fxCode;
    }

    public long getFxchatUid() {
        return fxchatUid;
    }

    public void setFxchatUid(long fxchatUid) {
        this.fxchatUid = fxchatUid;
    }

    public String getTradingMaxims() {
        return tradingMaxims;
    }

    public void setTradingMaxims(String tradingMaxims) {
        this.tradingMaxims = tradingMaxims;
    }
}
