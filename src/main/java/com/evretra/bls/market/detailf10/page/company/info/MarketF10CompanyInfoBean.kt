/*
 * Parsed from the JSON response body; either list may be null.
 */
package com.evretra.bls.market.detailf10.page.company.info

import com.evretra.bls.market.detailf10.bean.MarketF10TableBean

data class MarketF10CompanyInfoBean(
    val tableList:List<MarketF10TableBean>?,
    val extraList:List<String>?
)
