package com.evretra.bls.uilib.module.vip.event;

import java.io.Serializable;

/**
 * The related item a flash or VIP news links to: refType says what it is, refParams (JSON) which one, url where a web page is meant.
 */
public class RefInfoModelBean implements Serializable {

    private int refType;
    private String refParams;
    private String url;

    public int getRefType() {
        return refType;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    public String getRefParams() {
        return refParams;
    }

    public void setRefParams(String refParams) {
        this.refParams = refParams;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
