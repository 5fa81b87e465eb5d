/*
 * Base class for the detail-page item binders. convert passes straight to onConvertView. Assigning
 * vipDetailRootBean or winRate calls onRootBeanUpdate, so subclasses can react to shared page
 * data.
 */
package com.evretra.bls.vip.vipmain_ploy_detail.binder

import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.evretra.bls.vip.vipmain_ploy_detail.entity.WinRate
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class VipBaseItemBinder<T, VH : BaseViewHolder> : BaseItemBinder<T, VH>() {

    /**
     * Every assignment, including null or the same value, triggers onRootBeanUpdate.
     */
    var vipDetailRootBean: VipPloyDetailBean? = null
        set(value) {
            field = value
            onRootBeanUpdate()
        }

    var winRate: WinRate? = null
        set(value) {
            field = value
            onRootBeanUpdate()
        }

    override fun convert(holder: VH, data: T) = onConvertView(holder, data)

    abstract fun onConvertView(holder: VH, data: T)

    protected open fun onRootBeanUpdate() {}

}
