/*
 * Carries one page of ticket records in orderList, which is empty by default.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import java.io.Serializable

data class TicketPagingBean(
    var orderList: List<TicketBean> = emptyList(),
) : Serializable
