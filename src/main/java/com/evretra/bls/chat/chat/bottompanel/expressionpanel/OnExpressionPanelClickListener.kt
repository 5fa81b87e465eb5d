/*
 * Callback from the tab strip: the store tab, or a package tab with its adapter position.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import com.evretra.bls.uilib.module.chat.entity.AllExpressionBean

interface OnExpressionPanelClickListener {
    fun onStoreClick()
    fun onPackageClick(position: Int, expressionBean: AllExpressionBean)
}
