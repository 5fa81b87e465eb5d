package com.evretra.bls.uilib.utils.pay.google;

import java.io.Serializable;

/**
 * A store purchase token still waiting to be verified by the server.
 */
public class WaitSysTokenBean implements Serializable {

    private String productId;
    private String token;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
