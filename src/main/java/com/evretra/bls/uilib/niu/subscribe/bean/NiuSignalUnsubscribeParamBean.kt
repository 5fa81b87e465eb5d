package com.evretra.bls.uilib.niu.subscribe.bean

/**
 * 牛投信号退订的请求bean
 */
data class NiuSignalUnsubscribeParamBean (

    val fromAccountId: String? = null,
    val toAccountId: String? = null,  // 所选账户ID
    val toUserId: String? = null,  // 所选用户ID
    val subPermissionUpdateSource: String? = null  // 修改权限来源标识

)
