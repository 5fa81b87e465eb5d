/*
 * Specializes the shared paged result type for market indicator entries.
 */
package com.evretra.bls.market.detail.indicator.bean

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean

class MarketIndicatorPageBean : PageByIndexReturnBean<MarketIndicatorBean>()
