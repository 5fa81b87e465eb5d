/*
 * Carries a saved sizer and whether it was newly added.
 */
package com.evretra.bls.market.filter.selectstock.model

import com.evretra.bls.market.filter.model.FilerStockBean

data class AddSizerSuccessEvent(val isAdd:Boolean,val bean: FilerStockBean)
