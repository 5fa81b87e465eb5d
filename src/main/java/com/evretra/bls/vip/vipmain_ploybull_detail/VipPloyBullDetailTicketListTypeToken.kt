/*
 * Gives Gson the full generic type ApiPageBean<TicketBean> so list items parse as TicketBean.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TicketBean
import com.evretra.commonlib.entity.ApiPageBean
import com.google.gson.reflect.TypeToken

class VipPloyBullDetailTicketListTypeToken : TypeToken<ApiPageBean<TicketBean>>()
