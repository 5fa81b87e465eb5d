package com.galvenia.any.param;

/**
 * One entry of the config's "sdks" array: parsed, and its raw JSON for the SDK's own parameter
 * class.
 */
public class SdkParamWrapper {
    private STLSdkParam sdkParam;
    private String orgJson;

    public STLSdkParam getSdkParam() {
        return sdkParam;
    }

    public void setSdkParam(STLSdkParam sdkParam) {
        this.sdkParam = sdkParam;
    }

    public String getOrgJson() {
        return orgJson;
    }

    public void setOrgJson(String orgJson) {
        this.orgJson = orgJson;
    }
}
