/*
 * Callback for a collect panel: a tapped expression item, or the add entry.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import com.evretra.bls.uilib.module.chat.entity.ExpressionItem

interface OnCollectPanelClick {
    fun onItemClick(item: ExpressionItem)
    fun onAddClick()
}
