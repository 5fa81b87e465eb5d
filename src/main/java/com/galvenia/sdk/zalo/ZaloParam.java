/*
 * Describes the Zalo module to the framework: its SDK key, version strings, the proxy and app
 * classes named for loading, the login capability, and one configurable appId item.
 */
package com.galvenia.sdk.zalo;

import com.galvenia.any.constant.STLAnyInnerConstant;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamItem;

public class ZaloParam extends STLSdkParam {

    private SdkParamItem appId = new SdkParamItem("appId", "", "后台获取或商务获");

    public ZaloParam() {
        super(STLAnySDKConstant.SDK.zalo, "4.24.0301", "1");
        setSdkProxyClass(ZaloProxy.class.getName());
        setSdkAppClass(ZaloApp.class.getName());
        addSupportType(STLAnyInnerConstant.SdkType.SDK_LOGIN);
    }

    public SdkParamItem getAppId() {
        return appId;
    }
}
