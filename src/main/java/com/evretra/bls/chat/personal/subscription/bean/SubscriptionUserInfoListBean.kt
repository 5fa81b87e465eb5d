package com.evretra.bls.chat.personal.subscription.bean

/**
 * 查询订阅我的人
 */
data class SubscriptionUserInfoListBean(
        /**
         * 数据
         */
        val items:MutableList<SubscriptionUserInfoBean>,
        /**
         * 附属信息
         */
        val extraInfo:SubscriptionAccountListExtraInfoBean
)
