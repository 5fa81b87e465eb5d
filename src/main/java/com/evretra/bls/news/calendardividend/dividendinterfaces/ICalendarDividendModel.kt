/*
 * Requests the presenter makes of the dividend model: detail by id and mainType, and four lookups
 * by stock id; none returns a value.
 */
package com.evretra.bls.news.calendardividend.dividendinterfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel

interface ICalendarDividendModel : IBaseModel {

    fun p2mGetCalendarDividendDetailById(id: String, mainType: String)

    fun p2mGetDistShareBonus(stockId: String)

    fun p2mGetDistShareBonusCommon(stockId: String)

    fun p2mGetFinancialShareBonus(stockId: String)

    fun p2mGetFinancialShareBonusCommon(stockId: String)

}
