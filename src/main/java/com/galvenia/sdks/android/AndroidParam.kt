/*
 * Describes the Android share module: it registers AndroidApp as its app class and AndroidProxy as
 * its proxy, and marks sharing as supported.
 */
package com.galvenia.sdks.android

import com.galvenia.any.constant.STLAnyInnerConstant
import com.galvenia.any.constant.STLAnySDKConstant
import com.galvenia.any.param.STLSdkParam

class AndroidParam : STLSdkParam(STLAnySDKConstant.SDK.android, "1.0.0", "1") {
    init {
        setSdkAppClass(AndroidApp::class.java.name)
        setSdkProxyClass(AndroidProxy::class.java.name)
        addSupportType(STLAnyInnerConstant.SdkType.SDK_SHARE)
    }
}
