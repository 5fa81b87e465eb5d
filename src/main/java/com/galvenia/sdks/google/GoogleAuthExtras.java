package com.galvenia.sdks.google;

/**
 * Extra sign-in data sent as JSON with a Google ID token: the client id the token was issued to.
 */
public class GoogleAuthExtras {
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
