/*
 * Subclassing TypeToken keeps ApiPageBean<TicketBean> past erasure, so Gson can build typed ticket
 * items.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TicketBean
import com.evretra.commonlib.entity.ApiPageBean
import com.google.gson.reflect.TypeToken

class TicketListTypeToken : TypeToken<ApiPageBean<TicketBean>>()
