/*
 * Shows a bottom sheet listing market sources, or an empty state when the list is empty, and
 * passes the tapped source to the caller's callback after the sheet closes. onCreate sets the
 * sheet's height from the item count before the content is attached. A nested adapter draws each
 * row with its icon, its name and a checked mark.
 */
package com.evretra.bls.market.marketmain.main.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.entity.MarketSourceBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.MarketDialogMarketSourceBinding
import com.evretra.bls.uilib.databinding.MarketItemDialogMarketSelectBinding
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class MarketSourceDialog(
    context: Context,
    val data:List<MarketSourceBean>,
    val onClick:(MarketSourceBean)->Unit
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {
    private val binding =
        MarketDialogMarketSourceBinding.inflate(LayoutInflater.from(context), null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The height is set before setContentView. An empty list gets 60% of the screen height.
        // Otherwise each row takes 52dp plus a fixed 90dp, so 3 sources give 3*52+90 = 246dp.
        if (data.isEmpty()) {
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (ScreenUtil.getHeight() * 0.6f).toInt()
            )
        } else {
            binding.root.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    data.size * 52.dp + 90.dp,
                )
        }
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The sheet cannot be swiped into the hidden state, so the close icon and item taps close
        // it by calling dismiss() themselves.
        behavior.isHideable = false
        if (data.isEmpty()) {
            behavior.peekHeight = (ScreenUtil.getHeight() * 0.6f).toInt()
            binding.stateLayout.showEmpty()
            binding.ivClose.setOnClickListener {
                dismiss()
            }
        } else {
            val adapter = ListAdapter()
            // The dialog is dismissed first. A null item then returns before the callback, so
            // onClick only ever gets a non-null source. The position argument is not used.
            adapter.setOnItemClickListener { position, marketSourceBean ->
                dismiss()
                onClick(marketSourceBean?:return@setOnItemClickListener)
            }
            adapter.submitData(data)
            binding.rvList.adapter = adapter

            binding.ivClose.setOnClickListener {
                dismiss()
            }
        }
    }


    class ListAdapter() :
        BindingAdapter<MarketSourceBean, MarketItemDialogMarketSelectBinding>() {

        override fun binding(parent: ViewGroup): MarketItemDialogMarketSelectBinding {
            return MarketItemDialogMarketSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        override fun onBind(
            holder: BindingViewHolder<MarketItemDialogMarketSelectBinding>,
            position: Int,
            item: MarketSourceBean,
            payloads: List<Any>
        ) {
            val title = item.name
            // A blank name shows the placeholder "- -" instead of empty text.
            holder.binding.title.text = title.ifBlank { "- -" }
            holder.binding.image.loadImage(item.icon)
            // Only an entry whose checked flag is set shows the selection mark.
            holder.binding.foxSelected.visibility = if (item.checked) View.VISIBLE else View.GONE
            // The divider is hidden on the last item
            holder.binding.line.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        }


    }

}
