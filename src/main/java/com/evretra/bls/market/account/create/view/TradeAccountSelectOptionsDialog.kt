/*
 * A bottom sheet dialog lists options through the same adapter. Picking a non-custom row makes it
 * the only selected entry in the caller's list, calls the listener and closes the dialog. Custom
 * rows get no response here because the dialog has no input field. The binding is inflated at
 * construction, so init fills it before onCreate attaches it as the content view.
 */
package com.evretra.bls.market.account.create.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.evretra.bls.market.databinding.MarketDialogSelectOptionsBinding
import com.evretra.bls.uilib.base.bottomsheetdialog.BaseBottomSheetDialog
import com.evretra.bls.uilib.utils.MobileUtils

class TradeAccountSelectOptionsDialog(
    context: Context,
    title: String,
    private val contentList: List<TradeAccountSelectOptionBean>,
    private val onSelectListener: (Int, TradeAccountSelectOptionBean) -> Unit,
) : BaseBottomSheetDialog(context, 0) {

    private val dialogBinding = MarketDialogSelectOptionsBinding.inflate(LayoutInflater.from(context))
    override fun getBinding(): MarketDialogSelectOptionsBinding {
        return dialogBinding
    }

    init {
        dialogBinding.tvTitle.text = title
        val navigationBarHeight = MobileUtils.getNavigationBarHeight(context)
        // Bottom padding equal to the navigation bar height keeps the rows above that bar.
        dialogBinding.root.setPadding(0, 0, 0, navigationBarHeight)

        // The full-size window with FLAG_LAYOUT_NO_LIMITS lets the sheet extend under the system
        // bars.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // -1 when no option is flagged, which switches the adapter to its first-row and custom-row
        // display.
        val hasSelectIndex = contentList.indexOfFirst { it.isSelect }
        val adapter = TradeAccountSelectOptionsAdapter(hasSelected = hasSelectIndex)
        dialogBinding.recycler.also {
            it.adapter = adapter
        }
        adapter.submitData(contentList)

        adapter.setOnItemClickListener { position, item ->
            if (item == null) return@setOnItemClickListener

            //非自定义 直接执行回调接口 销毁
            if (!item.isCustom) {
                //根据点击position更新列表是否选中
                contentList.forEach {
                    it.isSelect = false
                }
                // The caller's list is changed in place, so the choice shows when the same list is
                // shown again.
                contentList[position].isSelect = true

                onSelectListener.invoke(position, item)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches the binding that init has already filled.
        setContentView(dialogBinding.root)
    }
}
