/*
 * Describes the WeChat module to the framework. It names WeChatProxy and WeChatApp by class name
 * and declares share and login support. It also holds the appId setting, which WeChatProxy reads
 * in initSdk through getAppId().getValue().
 */
package com.galvenia.sdks.wechat;

import com.galvenia.any.constant.STLAnyInnerConstant;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamItem;

public class WeChatParam extends STLSdkParam {

    public WeChatParam() {
        super(STLAnySDKConstant.SDK.weChat, "6.6.21", "1");
        setSdkProxyClass(WeChatProxy.class.getName());
        setSdkAppClass(WeChatApp.class.getName());
        addSupportType(STLAnyInnerConstant.SdkType.SDK_SHARE);
        addSupportType(STLAnyInnerConstant.SdkType.SDK_LOGIN);
    }

    /**
     * Starts with an empty value and a hint text for whoever fills in the setting.
     */
    private SdkParamItem appId = new SdkParamItem("appId", "", "后台获取或商务获");

    public SdkParamItem getAppId() {
        return appId;
    }
}
