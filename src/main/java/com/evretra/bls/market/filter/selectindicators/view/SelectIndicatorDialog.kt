/*
 * Shows the user's chosen filter conditions in a full-width dialog anchored to the bottom of the
 * screen. The conditions appear in a two-column grid, the title shows how many there are, and a
 * result button shows the latest result count. The dialog hands its condition list to the adapter.
 * After a single item is deleted or all are cleared, the title is recomputed and the host listener
 * is told. The result count starts from the constructor value and is replaced whenever a
 * ResultCountEvent arrives. To receive these events, the dialog registers with the event bus when
 * it is built and unregisters when it is dismissed.
 */
package com.evretra.bls.market.filter.selectindicators.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogSelectIndicatorBinding
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorSelectBean
import com.evretra.bls.market.filter.selectindicators.entity.ResultCountEvent
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.utils.EventBusUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 展示筛选条件的弹窗
 */
class SelectIndicatorDialog @JvmOverloads constructor(
    private var ctx: Context,
    private val dates: MutableList<IndicatorSelectBean>,
    private var resultCount: Int,
    private var selectIndicatorListener: SelectIndicatorListener,
    themeResId: Int = R.style.uilib_NoTitleDialog2
) : Dialog(ctx, themeResId) {
    private val binding = MarketDialogSelectIndicatorBinding.inflate(
        LayoutInflater.from(ctx),
        null, false
    )
    private val adapter = SelectIndicatorAdapter(ctx)

    interface SelectIndicatorListener {
        /**
         * 删除某个筛选条件
         */
        fun onDelete(bean: IndicatorSelectBean)

        /**
         * 删除所有筛选条件
         */
        fun onClearAll()


        /**
         * 查看筛选结果
         */
        fun onResultClick()
    }

    init
    {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Anchor the window to the bottom edge at full width and content height; assigning the
        // attributes back is what makes the window apply them.
        val params = window?.attributes as WindowManager.LayoutParams
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        // This registration is paired with the unregister in the dismiss listener below, so event
        // delivery stops once the dialog is dismissed.
        EventBusUtil.register(this)
        setOnDismissListener {
            EventBusUtil.unregister(this)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvClear.setOnClickListener {
            // Clear-all only acts when more than one condition is listed; with zero or one entry
            // the tap does nothing.
            if (dates.size > 1) {
                BlsAlertDialog(ctx, 0)
                    .builder()
                    .setMsg(ctx.getString(R.string.market_stock_filter_confirm_clear_all))
                    .setPositiveButton(ctx.getString(R.string.common_ok)) {
                        // Walks backwards so removeAt does not shift entries not yet visited;
                        // entries whose property equals 3 are kept, so a list of 4 holding one
                        // such entry ends with size 1 and a title count of (1).
                        for (i in dates.size - 1 downTo 0) {
                            if (dates[i].property != 3) {
                                dates.removeAt(i)
                            }
                        }
                        updateSelectCount()
                        adapter.notifyDataSetChanged()
                        selectIndicatorListener.onClearAll()
                    }
                    .setNegativeButton(ctx.getString(R.string.common_cancel), {})
                    .show()
            }

        }

        updateSelectCount()
        // The grid and the delete callback are set up only while the list has no layout manager
        // yet.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = GridLayoutManager(ctx, 2)
            binding.rvList.adapter = adapter
            adapter.setOnItemListener(object : SelectIndicatorAdapter.OnItemListener {
                override fun onDelete(position: Int, bean: IndicatorSelectBean) {
                    // The adapter has already removed the entry, so the title is refreshed before
                    // the host is told which bean was deleted.
                    updateSelectCount()
                    selectIndicatorListener.onDelete(bean)
                }

            })
        }
        adapter.setDates(dates)
        updateResultCount()
        binding.tvResultCount.setOnClickListener {
            selectIndicatorListener.onResultClick()
        }
    }

    private fun updateSelectCount() {
        // The title is the selected label followed by the count in parentheses, for example 3
        // conditions give the label plus "(3)".
        binding.tvTitle.text = ctx.getString(R.string.market_tab_selected) + "(" + dates.size + ")"

    }

    private fun updateResultCount() {
        binding.tvResultCount.text =
            ctx.getString(R.string.market_stock_filter_check_result) + "(" + resultCount + ")"
    }

    /**
     * Delivered on the main thread, so the text view can be updated directly; the stored count is
     * replaced, then the button text is rebuilt from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveResultCountEvent(event: ResultCountEvent) {
        resultCount = event.resultCount
        updateResultCount()

    }
}
