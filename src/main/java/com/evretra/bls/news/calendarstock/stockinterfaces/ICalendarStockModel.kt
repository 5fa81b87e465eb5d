/*
 * The request the presenter sends to its model for split details.
 */
package com.evretra.bls.news.calendarstock.stockinterfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel

interface ICalendarStockModel : IBaseModel{

    fun p2mGetSplitSharesDetail(id : String,mainType : String)
}
