/*
 * A list of subscription accounts together with extra info about the list.
 */
package com.evretra.bls.chat.personal.subscription.bean

data class SubscriptionAccountListBean(
    val items: List<SubscriptionAccountBean>,
    val extraInfo: SubscriptionAccountListExtraInfoBean
)
