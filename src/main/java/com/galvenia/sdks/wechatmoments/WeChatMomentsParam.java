/*
 * Describes the Moments module to the framework. It names WeChatMomentsProxy and WeChatMomentsApp
 * by class name, declares share support only, and holds the appId setting. WeChatMomentsProxy
 * reads that setting in initSdk.
 */
package com.galvenia.sdks.wechatmoments;

import com.galvenia.any.constant.STLAnyInnerConstant;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamItem;

public class WeChatMomentsParam extends STLSdkParam {

    public WeChatMomentsParam() {
        super(STLAnySDKConstant.SDK.weChatMoments, "6.6.21", "1");
        setSdkProxyClass(WeChatMomentsProxy.class.getName());
        setSdkAppClass(WeChatMomentsApp.class.getName());
        addSupportType(STLAnyInnerConstant.SdkType.SDK_SHARE);
    }
    //后台获取或商务获
    private SdkParamItem appId = new SdkParamItem("appId", "", "后台获取或商务获");

	public SdkParamItem getAppId() {
		return appId;
	}
}
