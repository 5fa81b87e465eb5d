package com.evretra.bls.chat.personal.subscription.bean

/**
 * 账号重要信息列表中的extraInfo信息
 */
data class SubscriptionAccountListExtraInfoBean(
        /**
         * 已当前账号为条件，其正在订阅的
         */
        val subscribingCnt:Int?,

        /**
         * 订阅上限，包含正在订阅以及历史订阅
         */
        val historySubCnt:Int?,
        /**
         * 是否禁止修改订阅
         */
        val isForbiddenSubscribe:Boolean?
)
