/*
 * Captures the VipPloyDetailBean type so StrategyDetailCallBack can hand it to Gson.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.google.gson.reflect.TypeToken

class StrategyDetailTypeToken : TypeToken<VipPloyDetailBean>()
