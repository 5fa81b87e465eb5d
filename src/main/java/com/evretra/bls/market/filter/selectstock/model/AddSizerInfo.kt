/*
 * Request body for saving a sizer; a null id means a new one, otherwise an update.
 */
package com.evretra.bls.market.filter.selectstock.model

import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean

data class AddSizerInfo(val type:Int
, val title:String
, val paramJson:	List<StockIndicatorChildBean.ValueX>
, val marketId:String
,val id:String? = null
)
