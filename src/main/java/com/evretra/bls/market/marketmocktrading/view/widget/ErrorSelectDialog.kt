/*
 * Shows a list of SelectTextItem choices in a bottom-sheet dialog laid out full width and opened
 * fully expanded. Tapping any row except the last one records it as the adapter's selection, calls
 * that item's onSelect and closes the sheet. The finish button reads the last row instead and
 * delivers either that row or the current selection before closing.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogErrorSelectBinding
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ErrorSelectDialog(
    context: Context,
    val data: List<SelectTextItem>,
    val selectedItem: SelectTextItem
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {
    /**
     * Assigned in initView, which runs from onCreate, so it is only usable once the dialog has
     * been created.
     */
    lateinit var viewBinding: MarketDialogErrorSelectBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding = MarketDialogErrorSelectBinding.inflate(LayoutInflater.from(context), null, false)

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.tvFinish.setOnClickListener {
            // The adapter's data is filled from this.data below, so last() needs at least one item
            // there.
            val lastItem = (viewBinding.rvContent.adapter as ErrorAdapter).data.last()

            // 自定义选项的和绑定的data里的值不匹配
            // 如果自定义选项是数字就取自定义的值
            // 否则取之前选中的值
            val selectItem = if (lastItem.name.toIntOrNull() != null) {
                lastItem
            }else{
                (viewBinding.rvContent.adapter as ErrorAdapter).selectedValue
            }
            // A null selection delivers nothing, yet the sheet still closes.
            selectItem?.let { it.onSelect(it) }
            dismiss()
        }
        viewBinding.rvContent.adapter = ErrorAdapter(selectedItem).also {
            it.data.addAll(this.data)
            it.onItemClick = { position, item ->
                if (position < it.itemCount - 1) {//点击最后一项不隐藏
                    it.selectedValue = item
                    item.onSelect(item)
                    dismiss()
                }
            }
        }
        viewBinding.rvContent.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        setContentView(viewBinding.root)
        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            attributes.gravity = Gravity.END

            decorView.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // A peek height equal to the screen height, together with the expanded state, makes
            // the sheet open at its full content height instead of partway.
            behavior.peekHeight = ScreenUtil.getHeight()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
