/*
 * Captures the generic type ApiPageBean<InsiderActivityBean> so Gson can parse a page of insider
 * activity items.
 */
package com.evretra.bls.market.detail.main.tab.company

import com.evretra.bls.market.detail.main.v2.bean.InsiderActivityBean
import com.evretra.commonlib.entity.ApiPageBean
import com.google.gson.reflect.TypeToken

internal class InsiderActivityPageType : TypeToken<ApiPageBean<InsiderActivityBean>>()
