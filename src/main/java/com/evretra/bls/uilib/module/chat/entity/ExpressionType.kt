/*
 * Integer codes for expression categories: default emoji, preset custom, market packs.
 */
package com.evretra.bls.uilib.module.chat.entity

@Target(AnnotationTarget.TYPE)
annotation class ExpressionType {

	companion object {
		const val type_emoji = 0 //默认表情
		const val type_custom = 1 //预置自定义表情
		const val type_market = 2//表情市场包含自定义表情
	}
}
