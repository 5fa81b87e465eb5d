/*
 * Entry points that start the IM service with SDK options and hook into application creation.
 */
package com.galvenia.sim.base.service

import android.content.Context
import com.galvenia.sim.base.bean.SIMSDKOptions

interface SIMInitService {
    /**
     * 初始化IM服务
     */
    fun initIM(
        context: Context,
        sdkOptions: SIMSDKOptions
    )

    /**
     * Application 创建时调用
     */
    fun onApplicationCreate(context: Context)

}
