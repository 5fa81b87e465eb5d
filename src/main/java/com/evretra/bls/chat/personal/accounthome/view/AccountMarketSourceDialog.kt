/*
 * Shows a bottom sheet that lists trading platforms, marks the one whose id equals curId, and
 * passes the tapped platform back through onClick. onCreate sizes the sheet to 40% of the screen
 * height and wires the close button. It then either shows the empty state or builds a ListAdapter
 * over data. ListAdapter gets curId when it is built, so the check mark stays fixed while the
 * dialog is open. A tap dismisses the sheet first and then calls onClick.
 */
package com.evretra.bls.chat.personal.accounthome.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evretra.bls.chat.R
import com.evretra.bls.chat.personal.accounthome.bean.TradingPlatformBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.MarketDialogMarketSourceBinding
import com.evretra.bls.uilib.databinding.MarketItemDialogMarketSelectBinding
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvenia.common.utils.BLResUtils

class AccountMarketSourceDialog(
    context: Context,
    val data: List<TradingPlatformBean>,
    val curId: Int,
    val onClick: ((TradingPlatformBean) -> Unit),
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    /**
     * Inflated with no parent when the dialog is constructed, so the root has no layout params
     * until onCreate sets them.
     */
    private val binding = MarketDialogMarketSourceBinding.inflate(LayoutInflater.from(context), null, false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.layoutParams = ViewGroup.LayoutParams(-1, (ScreenUtil.getHeight() * 0.4F).toInt())
        setContentView(binding.root)
        window?.setLayout(-1, -1)
        // Dragging the sheet down cannot hide it; the close button or an item tap dismisses it
        // instead.
        behavior.isHideable = false
        behavior.peekHeight = (ScreenUtil.getHeight() * 0.4F).toInt()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Returns before any adapter is created, so rvList gets no adapter or click handler when
        // the list is empty.
        if (data.isEmpty()) {
            binding.stateLayout.showEmpty()
            return
        }
        val adapter = ListAdapter(curId)
        // The sheet is dismissed before the callback runs; a null item only dismisses and calls
        // nothing.
        adapter.setOnItemClickListener { position, item ->
            dismiss()
            item?.let {
                onClick(it)
            }
        }
        adapter.submitData(data)
        binding.rvList.adapter = adapter
    }

    class ListAdapter(private val curId: Int) :
        BindingAdapter<TradingPlatformBean, MarketItemDialogMarketSelectBinding>() {
        override fun binding(parent: ViewGroup) = MarketItemDialogMarketSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            // Clears the layout's image background once for each inflated row, not on every bind.
            image.background = null
        }

        override fun onBind(
            holder: BindingAdapter.BindingViewHolder<MarketItemDialogMarketSelectBinding>,
            position: Int,
            item: TradingPlatformBean, payloads: List<Any>,
        ) {
            // An entry with id 0 shows the bundled ic_filter_all drawable instead of loading its
            // icon URL with rounded corners.
            if (item.id == 0) {
                holder.binding.image.setImageDrawable(BLResUtils.getDrawable(R.drawable.ic_filter_all))
            } else {
                holder.binding.image.loadImage(item.icon, radius = 12F)
            }
            holder.binding.title.text = item.brokerServerName
            // The check mark shows only on rows whose id equals curId; if curId is 0, the id-0
            // entry is the one marked.
            holder.binding.foxSelected.isVisible = item.id == curId
        }
    }
}
