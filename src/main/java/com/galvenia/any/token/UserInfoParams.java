package com.galvenia.any.token;

/**
 * Body of the third-login check: the account id and token the SDK returned, SDK-specific extras
 * as JSON, and the product and client it is for.
 */
public class UserInfoParams {
    private String uid;
    private String token;
    private String authExtras;
    private int productId;
    private int clientType = ParamConstant.CLIENT_ANDROID;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuthExtras() {
        return authExtras;
    }

    public void setAuthExtras(String authExtras) {
        this.authExtras = authExtras;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }
}
