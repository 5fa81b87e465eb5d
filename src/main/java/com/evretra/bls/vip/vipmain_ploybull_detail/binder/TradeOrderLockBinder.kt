/*
 * Supplies a locked, blurred placeholder row for the strategy detail list. The row is built in
 * code as a LockBlurryView with the lock mask and the signals-hidden message.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.binder

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.vip.R
import com.evretra.bls.vip.signal.main_signal.view.LockBlurryView
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.UnSubscribeLockBean
import com.evretra.commonlib.utils.ScreenUtil
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils

class TradeOrderLockBinder : BaseItemBinder<UnSubscribeLockBean, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view is created in code without layout params, which is why convert adds them when
        // they are absent.
        return BaseViewHolder(LockBlurryView(parent.context))
    }

    override fun convert(holder: BaseViewHolder, data: UnSubscribeLockBean) {
        if (holder.itemView.layoutParams == null) {
            holder.itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Gives the row a white background, 10dp side padding, 12dp top padding and no bottom
        // padding.
        holder.itemView.setBackgroundColor(Color.WHITE)
        holder.itemView.setPadding(
            ScreenUtil.dp2px(10f),
            ScreenUtil.dp2px(12f),
            ScreenUtil.dp2px(10f),
            0
        )

        (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            // The row is fixed at 330dp tall, overriding the wrap-content height set above.
            height = ScreenUtil.dp2px(330f)
        }

        (holder.itemView as LockBlurryView).setMaskBg(R.drawable.order_mask_lock)
        (holder.itemView as LockBlurryView).setMaskTip(
            BLResUtils.getString(R.string.vip_strategy_signals_hide)
        )
    }
}
