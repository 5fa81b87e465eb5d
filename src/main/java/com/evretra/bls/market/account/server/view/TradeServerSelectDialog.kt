/*
 * Shows TradeServerNT4Bean entries in a bottom sheet that takes 60% of the screen height, or an
 * empty state when the list has no entries. onCreate sizes the sheet, wires the close button and
 * fills the list. The nested ListAdapter draws each row. A tap dismisses the sheet first and then
 * hands the chosen item to onClick.
 */
package com.evretra.bls.market.account.server.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evretra.bls.market.R
import com.evretra.bls.market.account.server.model.TradeServerNT4Bean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.MarketDialogMarketSourceBinding
import com.evretra.bls.uilib.databinding.MarketItemDialogMarketSelectBinding
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvenia.common.utils.BLResUtils

class TradeServerSelectDialog(
    context: Context,
    val data: List<TradeServerNT4Bean>,
    val onClick: (TradeServerNT4Bean) -> Unit
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    private val binding = MarketDialogMarketSourceBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets an explicit root height before setContentView so the content is 60% of the screen.
        // For example, a 2000 px screen gives a 1200 px sheet.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (ScreenUtil.getHeight() * 0.6f).toInt()
        )
        setContentView(binding.root)
        this.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // A non-hideable sheet cannot be swiped away. A peek height equal to the content height
        // makes it open at full size.
        this.behavior.isHideable = false
        this.behavior.peekHeight = (ScreenUtil.getHeight() * 0.6f).toInt()
        binding.tvTitle.text = BLResUtils.getString(R.string.fxchat_niu_select_trad)

        binding.ivClose.setOnClickListener {
            this.dismiss()
        }

        // With no data, no adapter is created and the state layout shows its empty view instead of
        // the list.
        if (data.isEmpty()) {
            binding.stateLayout.showEmpty()
            return
        }

        val marketAdapter = ListAdapter()
        // The sheet is dismissed before onClick runs, so it is already closing when the caller
        // handles the selection.
        marketAdapter.setOnItemClickListener { _, item ->
            this.dismiss()
            item?.let(onClick)
        }
        marketAdapter.submitData(data)
        binding.rvList.adapter = marketAdapter
    }

    class ListAdapter :
        BindingAdapter<TradeServerNT4Bean, MarketItemDialogMarketSelectBinding>() {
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
            item: TradeServerNT4Bean,
            payloads: List<Any>
        ) {
            // A null serverName shows as a dash placeholder. foxSelected is visible only for
            // entries whose isSelect is true.
            holder.binding.title.text = item.serverName ?: "- -"
            holder.binding.image.loadImage(item.logo, 12f)
            holder.binding.foxSelected.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        }
    }
}
