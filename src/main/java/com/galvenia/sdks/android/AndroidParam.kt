package com.galvenia.sdks.android

import com.galvenia.any.param.STLSdkParam

class AndroidParam : STLSdkParam(10, "1.0.0", "1") {
    init {
        // Both classes are registered by name taken from the class itself, so renames stay
        // consistent.
        setSdkAppClass(AndroidApp::class.java.name)
        setSdkProxyClass(AndroidProxy::class.java.name)
        addSupportType(3)
    }
}
