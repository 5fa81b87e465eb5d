/*
 * Shows a filter bar whose tap opens a full-width popup holding a grid of string options, an
 * optional input area and a confirm button. Two indices drive it: callbackIndex is the committed
 * choice shown in the bar and sent to the caller, and selectIndex is the pending highlight inside
 * the popup. Opening copies callbackIndex into selectIndex, taps on grid items change only
 * selectIndex, and only the confirm button copies it back and fires the callback. Every dismissal
 * runs arrowClose, which restores the bar's arrow and colors and re-enables it 250 ms later.
 */
package com.evretra.bls.vip.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.uilib.databinding.UilibViewFilterBinding
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipViewFactorMoneyItemBinding
import com.evretra.bls.vip.databinding.VipViewFactorMoneyWindowBinding
import com.evretra.commonlib.utils.ScreenUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils

class VipFactorMoneyWindow @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * Attached to this view, so it is the visible bar; windowBinding below is not attached and
     * lives only inside the popup.
     */
    private val binding = UilibViewFilterBinding.inflate(LayoutInflater.from(mContext), this, true)

    private val windowBinding =
        VipViewFactorMoneyWindowBinding.inflate(LayoutInflater.from(mContext), this, false)
    private val popupWindow = PopupWindow(mContext)
    /**
     * Index last confirmed with the OK button or set by setFilter; the bar label and the callback
     * always use this one.
     */
    private var callbackIndex = 0
    var isOpening = false
    /**
     * Pending selection in the open grid; discarded on the next open because the bar click resets
     * it to callbackIndex.
     */
    private var selectIndex = 0
    private val tabAdapter = BaseBinderAdapter()
    private val tabBinder = VipFactorBinder()
    /**
     * The setter is not run for the initial value, so the grid starts with 3 columns via
     * gridManager's constructor; later changes push the new count to the layout manager and redraw
     * the rows.
     */
    var spanCount = 3
        set(value) {
            field = value
            gridManager.spanCount = value
            tabAdapter.notifyDataSetChanged()
        }
    private val gridManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
    private val list: MutableList<String> = mutableListOf()
    private var filterCallback: (Int) -> Unit = {}

    var textBold: Boolean = false
        set(value) {
            field = value
            tabAdapter.notifyDataSetChanged()
        }


    var normalColor: Int = BLResUtils.getColor(R.color.font_1)
        set(value) {
            field = value
            tabAdapter.notifyDataSetChanged()
        }

    var selectColor: Int = BLResUtils.getColor(R.color.color_bfa477)
        set(value) {
            field = value
            tabAdapter.notifyDataSetChanged()
        }

    var image: Drawable = BLResUtils.getDrawable(R.drawable.uilib_ic_arrow_down_big)
        set(value) {
            field = value
            binding.ivArrow.setImageDrawable(value)
        }
    /**
     * The initializer does not call this setter, which is why init assigns true explicitly so
     * focus, soft-input mode and the input row's visibility are applied on creation.
     */
    var enableInput = true
        set(value) {
            field = value
            popupWindow.setFocusable(field)
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            windowBinding.etInput.setFocusable(field)
            windowBinding.clInput.visibility = if (field) View.VISIBLE else View.GONE
        }

    var selectBgDrawable: Drawable? = BLResUtils.getDrawable(com.evretra.bls.uilib.R.drawable.news_bg_title_select)
        set(value) {
            field = value
            tabAdapter.notifyDataSetChanged()
        }

    var normalBgDrawable: Drawable? = BLResUtils.getDrawable(com.evretra.bls.uilib.R.drawable.news_bg_title_normal)
        set(value) {
            field = value
            tabAdapter.notifyDataSetChanged()
        }

    init {
        windowBinding.root.let {
            popupWindow.contentView = it
            popupWindow.width = ScreenUtil.getWidth()
            popupWindow.isOutsideTouchable = true
            // Together with isOutsideTouchable, the background lets a tap outside the popup
            // dismiss it, which then goes through the dismiss listener.
            popupWindow.setBackgroundDrawable(ColorDrawable())
        }
        enableInput = true
        binding.llContain.setOnClickListener {
            // onBeforeOpen is declared after this block, but it is only read when the bar is
            // clicked, by which time it holds its value.
            onBeforeOpen.invoke()
            selectIndex = callbackIndex
            tabAdapter.notifyDataSetChanged()
            toggleWindow()
        }
        popupWindow.setOnDismissListener {
            arrowClose()
        }
        tabAdapter.addItemBinder(String::class.java, tabBinder)
        windowBinding.rvItem.layoutManager = gridManager
        windowBinding.rvItem.adapter = tabAdapter
        windowBinding.v.setOnClickListener {
            popupWindow.dismiss()
        }
        // Commits the pending selection: label, callback and close happen only here, so dismissing
        // any other way leaves the previous choice in effect.
        windowBinding.btnOk.setOnClickListener {
            callbackIndex = selectIndex
            binding.tvFilter.text = list[callbackIndex]
            filterCallback(callbackIndex)
            popupWindow.dismiss()
        }
    }

    @BLFastClickLimit(spaceTime = 250)
    private fun toggleWindow() {
        if (isOpening) {
            popupWindow.dismiss()
        } else {
            popupWindow.showAsDropDown(this)
            arrowOpen()
        }
    }

    /**
     *  @param list 过滤器列表
     *  @param defaultIndex 默认数据索引
     *  @param filterCallback 索引变化回调
     */
    fun setFilter(list: List<String>, defaultIndex: Int = 0, filterCallback: (Int) -> Unit = {}) {
        // Copies the items, so later changes to the caller's list do not affect the label lookups.
        this.list.clear()
        this.list.addAll(list)
        selectIndex = defaultIndex
        callbackIndex = defaultIndex
        this@VipFactorMoneyWindow.filterCallback = filterCallback
        initDefaultValue()
        tabAdapter.setList(list)
    }

    private fun initDefaultValue() {
        // With list ["A","B"] and defaultIndex 5 the label is left as it was; with defaultIndex 1
        // it shows "B".
        if (list.isNotEmpty() && list.size > selectIndex) {
            binding.tvFilter.text = list[selectIndex]
            arrowClose()
        }
    }

    private fun arrowOpen() {
        binding.ivArrow.rotation = 180f
        binding.ivArrow.imageTintList = ColorStateList.valueOf(selectColor)
        binding.tvFilter.setTextColor(ColorStateList.valueOf(selectColor))
        isOpening = true
        // The bar stays disabled while the popup is open, so closing goes through an outside tap,
        // the v view or the OK button.
        binding.llContain.isEnabled = false
    }

    private fun arrowClose() {
        binding.ivArrow.rotation = 0f
        binding.ivArrow.imageTintList = ColorStateList.valueOf(normalColor)
        binding.tvFilter.setTextColor(ColorStateList.valueOf(normalColor))
        isOpening = false
        // Re-enabling is delayed 250 ms so the touch that dismissed the popup does not reopen it
        // through the bar.
        BLThreadUtils.runOnUiThreadDelayed({
            binding.llContain.isEnabled = true
        }, 250)
    }

    var onBeforeOpen: () -> Unit = {}


    /**
     * Renders each option and handles picking it; highlight is decided by comparing the row
     * position with selectIndex.
     */
    inner class VipFactorBinder : BaseItemBinder<String, BaseViewHolder>() {

        override fun convert(holder: BaseViewHolder, data: String) {
            val binding = VipViewFactorMoneyItemBinding.bind(holder.itemView)
            // Position is captured at bind time and reused by the click listener below.
            val page = holder.adapterPosition
            if (selectIndex == page) {
                binding.tvNewTitle.background = selectBgDrawable
                binding.tvNewTitle.setTextColor(selectColor)
            } else {
                binding.tvNewTitle.background = normalBgDrawable
                binding.tvNewTitle.setTextColor(normalColor)
            }
            binding.tvNewTitle.text = data
            binding.tvNewTitle.setTypeface(if (textBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            binding.root.setOnClickListener {
                if (selectIndex == page) {
                    return@setOnClickListener
                }
                selectIndex = page
                // All rows are redrawn so the previously highlighted item returns to the normal
                // background and color.
                adapter.notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolder {
            // Inflated without a parent, so layout params come from the RecyclerView's defaults
            // rather than the parent's.
            val view = VipViewFactorMoneyItemBinding.inflate(LayoutInflater.from(mContext)).root
            return BaseViewHolder(view)
        }
    }


}
