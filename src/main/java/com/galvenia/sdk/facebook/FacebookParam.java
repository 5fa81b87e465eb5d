/*
 * Declares the Facebook module's two configurable parameters, appKey and appSecret. In its
 * constructor it passes the fully qualified class names of FacebookProxy and FacebookApp to the
 * base parameter type.
 */
package com.galvenia.sdk.facebook;

import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamItem;

/**
 * 入参
 */
public class FacebookParam extends STLSdkParam {
    // 参数1
    private SdkParamItem appKey = new SdkParamItem("appKey", "", "后台获取或商务获");
    // 参数2
    private SdkParamItem appSecret = new SdkParamItem("appSecret", "", "后台获取或商务获");


    public FacebookParam() {
        super(3, "8.1.0", "1");

        setSdkProxyClass(FacebookProxy.class.getName()); // 设置proxy类
        setSdkAppClass(FacebookApp.class.getName()); // 设置app类

        addSupportType(3);
    }

    // 参数1 getter
    public SdkParamItem getAppKey() {
        return appKey;
    }

    // 参数2 getter
    public SdkParamItem getAppSecret() {
        return appSecret;
    }
}
