/*
 * Records a matched expression's start and end indexes and its item.
 */
package com.evretra.bls.chat.common.expression

import com.evretra.bls.uilib.module.chat.entity.ExpressionItem

data class ExpressionMatchInfo(val startIndex: Int, val endIndex: Int, val bean: ExpressionItem) {
}
