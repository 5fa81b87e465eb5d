/*
 * Bottom-sheet picker that lists the given items and closes as soon as one is chosen. Each item
 * carries its own onSelect callback, so the caller supplies the behaviour per item and gets no
 * result from the dialog itself.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogExpirationSelectBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 挂单有效期选择：点一项即回调它的 onSelect 并关闭
 */
class ExpirationSelectDialog(
    context: Context,
    val data: List<SelectTextItem>
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    lateinit var viewBinding: MarketDialogExpirationSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root becomes the sheet content below.
        viewBinding = MarketDialogExpirationSelectBinding.inflate(LayoutInflater.from(context), null, false)
        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.rvContent.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewBinding.rvContent.adapter = SelectTextAdapter().also {
            // Items are added once, when the dialog is created.
            it.data.addAll(data)
            it.onItemClick = { item ->
                item.onSelect(item)
                dismiss()
            }
        }
        setContentView(viewBinding.root)
        // The window is sized to fill the screen after the content is set.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Opens fully expanded instead of at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
