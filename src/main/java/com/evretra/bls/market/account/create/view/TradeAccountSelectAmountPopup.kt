/*
 * A bottom popup lists amount options, marks the chosen one and lets the user either pick a preset
 * or type a custom amount. Tapping a non-custom row clears every isSelect flag in the caller's
 * list, marks the tapped row, calls the listener and dismisses. Tapping a custom row only focuses
 * the input and opens the keyboard, and the finish button then reports the typed text. The root
 * view is shifted by the keyboard height and reset on dismiss, while show turns off XPopup's own
 * keyboard handling.
 */
package com.evretra.bls.market.account.create.view

import android.content.Context
import androidx.core.view.doOnPreDraw
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketPopupTradeAccountAmountBinding
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.ktx.adapterEdgeToEdgeView
import com.evretra.bls.uilib.utils.dp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlin.math.min

/**
 * 交易账户选择金额弹窗
 */
class TradeAccountSelectAmountPopup(
    context: Context,
    private val title: String,
    private val amount: String?,
    private val contentList: MutableList<TradeAccountSelectOptionBean>,
    private val onSelectListener: (Int, TradeAccountSelectOptionBean) -> Unit,
) : BottomPopupView(context) {

    /**
     * Set only in onCreate, so the keyboard and dismiss callbacks check isInitialized before using
     * it.
     */
    private lateinit var binding: MarketPopupTradeAccountAmountBinding
    override fun getImplLayoutId(): Int = R.layout.market_popup_trade_account_amount

    override fun onCreate() {
        super.onCreate()
        binding = MarketPopupTradeAccountAmountBinding.bind(popupImplView)
        binding.tvTitle.text = title
        // Runs on every edit, so a refused change never reaches the field.
        binding.etAmount.filters = arrayOf(createInputAmountFilter())

        // Both indexes are -1 when nothing matches; the adapter then falls back to its own display
        // rule, and customSelectIndex only decides whether the amount is shown again.
        val hasSelectIndex = contentList.indexOfFirst { it.isSelect }
        val customSelectIndex = contentList.indexOfFirst { it.isSelect && it.isCustom }
        val adapter = TradeAccountSelectOptionsAdapter(hasSelected = hasSelectIndex)
        binding.recycler.also {
            it.adapter = adapter
        }.doOnPreDraw {
            // Height is capped at seven rows, so 10 options give 7 * 57dp = 399dp and scroll,
            // while 3 options give 171dp.
            val itemHeight = 57.dp()
            val maxItem = 7
            val needHeight = min(contentList.size, maxItem) * itemHeight

            if (binding.recycler.layoutParams.height != needHeight) {
                binding.recycler.layoutParams.height = needHeight
            }
        }
        adapter.submitData(contentList)

        adapter.setOnItemClickListener { position, item ->
            if (item == null) return@setOnItemClickListener

            //非自定义 直接执行回调接口 销毁
            if (!item.isCustom) {
                //根据点击position更新列表是否选中
                contentList.forEach {
                    // The caller's list is changed in place, so a later popup built from the same
                    // list shows this choice.
                    it.isSelect = false
                }
                contentList[position].isSelect = true

                onSelectListener.invoke(position, item)
                dismiss()
                return@setOnItemClickListener
            }

            //弹出聚焦 弹出键盘
            binding.etAmount.requestFocus()
            (context as BaseActivity).showSoftInput(binding.etAmount, 0)
        }

        binding.finishButton.setOnClickListener {
            val inputAmount = binding.etAmount.text.toString()
            // Empty input is ignored and the popup stays open.
            if (inputAmount.isEmpty()) return@setOnClickListener

            contentList.forEach {
                it.isSelect = false
            }
            // The last entry is the one marked selected; the listener gets its index with a new
            // bean holding the typed text, and the list entry's content is left unchanged.
            val customPos = contentList.size - 1
            contentList[customPos].isSelect = true

            //创建新对象 更新自定义content内容
            val selectBean = TradeAccountSelectOptionBean(
                content = inputAmount,
                isCustom = true,
                isSelect = true,
            )
            onSelectListener.invoke(customPos, selectBean)
            dismiss()
        }

        // Typed text is restored only when a custom row was already the selected one.
        if (!amount.isNullOrEmpty() && customSelectIndex != -1) {
            //之前选中的自定义列表 回显
            binding.etAmount.setText(amount)
        }

        binding.root.adapterEdgeToEdgeView(emptyList())
    }

    /**
     * For a 300px keyboard the root moves up 300px over 180 ms, and a height of 0 returns it over
     * 100 ms. Cancelling first lets the new target replace a running animation.
     */
    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)
        if(!::binding.isInitialized) return
        binding.root.animate().cancel()
        val translationY = if (height > 0) {
            -height.toFloat()
        } else {
            0f
        }
        binding.root.animate()
            .translationY(translationY)
            .setDuration(if (height > 0) 180 else 100)
            .start()
    }

    /**
     * Clears the keyboard offset and hides the keyboard before the base dismissal runs.
     */
    override fun onDismiss() {
        if (::binding.isInitialized) {
            binding.root.animate().cancel()
            binding.root.translationY = 0f
        }
        (context as? BaseActivity)?.hideSoftInput()
        super.onDismiss()
    }

    /**
     * Checks dest with source put in place of the edited range. "05" is refused but "0" is kept. "1000001" is
     * refused but "1000000" is kept. Returning "" drops the input. Non-numeric text gives a null
     * number and only meets the leading-zero rule.
     */
    private fun createInputAmountFilter(): android.text.InputFilter {
        return android.text.InputFilter { source, start, end, dest, dstart, dend ->
            val sb = StringBuilder(dest)
            sb.replace(dstart, dend, source.subSequence(start, end).toString())

            val number = sb.toString().toLongOrNull()
            if (sb.toString().length > 1 && sb.startsWith("0")) {
                return@InputFilter ""
            }

            if (number != null && number > 1000000L) {
                return@InputFilter ""
            }

            // Returning source keeps the edit as typed.
            return@InputFilter source
        }
    }

    companion object {
        @JvmStatic
        fun show(
            context: Context,
            title: String,
            amount: String?,
            contentList: MutableList<TradeAccountSelectOptionBean>,
            onSelectListener: (Int, TradeAccountSelectOptionBean) -> Unit,
        ): TradeAccountSelectAmountPopup {
            val popup = TradeAccountSelectAmountPopup(
                context = context,
                title = title,
                amount = amount,
                contentList = contentList,
                onSelectListener = onSelectListener
            )
            // With focus, keyboard opening and move-up turned off, the keyboard opens only from a
            // custom row tap and is followed only by onKeyboardHeightChange.
            XPopup.Builder(context)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(object : SimpleCallback() {
                    // Returning true consumes the back press after dismissing.
                    override fun onBackPressed(popupView: BasePopupView?): Boolean {
                        popupView?.dismiss()
                        return true
                    }
                })
                .navigationBarColor(context.getColor(R.color.main_c5))
                .asCustom(popup)
                .show()
            return popup
        }
    }
}
