/*
 * IntDef codes for the period a change rate is measured over, allowed on properties and
 * parameters.
 */
package com.evretra.bls.uilib.module.market.entity

import androidx.annotation.IntDef

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@IntDef(
	ChangeRateLimitType.FIVE_MINUTES,
	ChangeRateLimitType.TODAY,
	ChangeRateLimitType.YEAR_TO_DATE,
	ChangeRateLimitType.FIVE_DAY,
	ChangeRateLimitType.TEN_DAY,
	ChangeRateLimitType.TWENTY_DAY,
	ChangeRateLimitType.SIXTY_DAY,
	ChangeRateLimitType.TWO_HUNDRED_FIFTY_DAY,
	ChangeRateLimitType.ONE_HUNDRED_TWENTY_DAY
)
annotation class ChangeRateLimitType {
	
	/**
	 * Day codes equal their number of days, for example 250 for 250 days, but FIVE_MINUTES is 1,
	 * so a code cannot be read as a length of time.
	 */
	companion object {
		//changeRateType:
		// -1: 年初至今.昨收与年终线比较涨跌；
		//0: 当日,当日开盘与当日收盘比较涨跌
		//1: 5分钟,当前与前5分钟比较涨跌
		//5: 5日,当日与5日前收盘价比较涨跌
		//10: 10日,当日与10日前收盘价比较涨跌
		//20: 20日,当日与20日前收盘价比较涨跌
		//60: 60日,当日与60日前收盘价比较涨跌
		//250: 250日,当日与250日前收盘价比较涨跌
		//120: 120日,当日与120日前收盘价比较涨跌
		const val FIVE_MINUTES = 1
		const val TODAY = 0
		const val YEAR_TO_DATE = -1
		const val FIVE_DAY = 5
		const val TEN_DAY = 10
		const val TWENTY_DAY = 20
		const val SIXTY_DAY = 60
		const val TWO_HUNDRED_FIFTY_DAY = 250
		const val ONE_HUNDRED_TWENTY_DAY = 120
		
	}
}
