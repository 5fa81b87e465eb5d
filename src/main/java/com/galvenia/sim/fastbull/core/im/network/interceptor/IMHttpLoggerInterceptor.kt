package com.galvenia.sim.fastbull.core.im.network.interceptor

import com.galvenia.sim.base.utils.SIMLog
import okhttp3.logging.HttpLoggingInterceptor

/**
 * IM 接口请求日志, 经 SIMLog 输出 (受 SIMSDKOptions.enableLog 控制)
 */
class IMHttpLoggerInterceptor : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        SIMLog.d("IMHttp", message)
    }
}
