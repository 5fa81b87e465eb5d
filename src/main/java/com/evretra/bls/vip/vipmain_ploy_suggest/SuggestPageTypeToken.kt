/*
 * Captures ApiPageBean<StrategyAdviceBean> as a runtime Type for Gson in SuggestPageCallBack.
 */
package com.evretra.bls.vip.vipmain_ploy_suggest

import com.evretra.bls.vip.vipmain_ploy_suggest.entity.StrategyAdviceBean
import com.evretra.commonlib.entity.ApiPageBean
import com.google.gson.reflect.TypeToken

class SuggestPageTypeToken : TypeToken<ApiPageBean<StrategyAdviceBean>>()
