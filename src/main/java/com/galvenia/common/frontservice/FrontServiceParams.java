package com.galvenia.common.frontservice;

import java.util.Map;

/**
 * Values sent with the host lookup; FrontServiceConfig.Builder fills them in.
 */
class FrontServiceParams {
    int productId;
    /** Host-list version this app already has; 0 asks for the full list. */
    int versionNo;
    int envId;
    String acceptLanguage;
    String apiVersion = "1";
    /** Kind of client: 2 is Android. */
    int equipment = 2;
    Map<String, String> headers;

    public int getProductId() {
        return productId;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public int getEnvId() {
        return envId;
    }

    public String getAcceptLanguage() {
        return acceptLanguage;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public int getEquipment() {
        return equipment;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
