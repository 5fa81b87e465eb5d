package com.evretra.bls.vip.pay.google;

import java.io.Serializable;

/**
 * A Google Play purchase still to be verified by the server: its product id and purchase token.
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
