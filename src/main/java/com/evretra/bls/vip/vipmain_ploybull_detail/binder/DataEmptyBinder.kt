/*
 * Supplies the empty-state row for the strategy detail list. It inflates a shared empty layout at
 * a fixed height and shifts its content block to the right.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.app.hubert.guide.util.ScreenUtils
import com.evretra.bls.vip.R
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.EmptyDataBean
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DataEmptyBinder : BaseItemBinder<EmptyDataBean, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.uilib_layout_state_empty, parent, false)
        // The row is forced to 296dp tall whatever the parent's size.
        inflate.layoutParams.height = ScreenUtils.dp2px(context, 296)
        val ll_abnormal = inflate.findViewById<View>(R.id.ll_abnormal)
        // The cast requires ll_abnormal to sit inside a LinearLayout. Otherwise it throws
        // ClassCastException when the holder is created.
        val layoutParams = ll_abnormal.layoutParams as LinearLayout.LayoutParams
        // Sets a 10dp left margin and zeroes the other three, replacing any margins from the
        // layout file.
        layoutParams.setMargins(ScreenUtils.dp2px(context, 10),0,0,0)
        ll_abnormal.layoutParams = layoutParams
        return BaseViewHolder(inflate)
    }

    /**
     * There is nothing to bind, because all setup happens once when the holder is created.
     */
    override fun convert(holder: BaseViewHolder, data: EmptyDataBean) {

    }
}
