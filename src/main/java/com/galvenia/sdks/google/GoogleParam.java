/*
 * Describes the Google sign-in module to the framework: its SDK key, version strings, the proxy
 * class named for loading, the login capability, and one configurable clientId item, with no app
 * class set.
 */
package com.galvenia.sdks.google;

import com.galvenia.any.constant.STLAnyInnerConstant;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamItem;

public class GoogleParam extends STLSdkParam {

    private SdkParamItem clientId = new SdkParamItem("clientId", "", "后台获取或商务获取");

    public GoogleParam() {
        super(STLAnySDKConstant.SDK.google, "19.0.0", "1");
        setSdkProxyClass(GoogleProxy.class.getName());
        addSupportType(STLAnyInnerConstant.SdkType.SDK_LOGIN);
    }

    public SdkParamItem getClientId() {
        return clientId;
    }

}
