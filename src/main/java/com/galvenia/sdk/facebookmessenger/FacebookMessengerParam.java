/*
 * Describes the Messenger share module to the framework: its SDK key, version strings, the proxy
 * and app classes to load by name, the share capability, and one configurable appId item.
 */
package com.galvenia.sdk.facebookmessenger;

import com.galvenia.any.constant.STLAnyInnerConstant;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamItem;

public class FacebookMessengerParam extends STLSdkParam {

    private SdkParamItem appId = new SdkParamItem("appId", "", "后台获取或商务获");

    public FacebookMessengerParam() {
        super(STLAnySDKConstant.SDK.messenger, "8.1.0", "1");
        setSdkProxyClass(FacebookMessengerProxy.class.getName());
        setSdkAppClass(FacebookMessengerApp.class.getName());
        addSupportType(STLAnyInnerConstant.SdkType.SDK_SHARE);
    }

    public SdkParamItem getAppId() {
        return appId;
    }
}
