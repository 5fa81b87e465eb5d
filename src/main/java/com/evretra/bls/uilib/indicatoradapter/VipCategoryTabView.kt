/*
 * Shows a horizontal, scrollable row of string tabs as a RecyclerView backed by a
 * BaseBinderAdapter with a single inner binder. selectIndex is the shared state. Each bind styles
 * a row as selected or normal from it, and a tap updates it, rebinds the old and new rows, scrolls
 * the list and then calls onTabSelectListener. The style properties rebind every row when set, so
 * they can be changed after setData.
 */
package com.evretra.bls.uilib.indicatoradapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.NewsNavigationTitleViewItemBinding
import com.evretra.commonlib.utils.ScreenUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils

class VipCategoryTabView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(mContext, attrs, defStyleAttr) {
    private val linearManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
    private val tabAdapter = BaseBinderAdapter()
    private val tabBinder = VipCategoryTabItem()
    /**
     * This is the adapter position of the highlighted tab. It starts at 0, and setData leaves it
     * unchanged, so the index carries over when the list is replaced.
     */
    private var selectIndex: Int = 0

    /**
     * Called after selectIndex has changed and the list has scrolled. It is not called when the
     * tab that is already selected is tapped.
     */
    var onTabSelectListener: (pos: Int) -> Unit = {}

    /**
     * Each styling setter in this group calls notifyDataSetChanged, so every row is rebound with
     * the new value.
     */
    var selectTextBold: Boolean = true
        set(value) {
            field = value
            tabAdapter.notifyDataSetChanged()
        }

    @DrawableRes
    var selectBgDrawableRes: Int = R.drawable.news_bg_title_select
        set(value) {
            field = value
            tabAdapter.notifyDataSetChanged()
        }

    /**
     * This property has no setter, so a new value only shows on rows bound afterwards. A null
     * value leaves the normal background untinted.
     */
    @ColorInt
    var normalBgDrawableTint: Int? = null

    @DrawableRes
    var normalBgDrawableRes: Int = R.drawable.news_bg_title_normal
        set(value) {
            field = value
            tabAdapter.notifyDataSetChanged()
        }

    @ColorRes
    var selectTextColorId: Int = R.color.font_16_1
        set(value) {
            field = value
            tabAdapter.notifyDataSetChanged()
        }

    @ColorRes
    var normalTextColorId: Int = R.color.fixed_font_10
        set(value) {
            field = value
            tabAdapter.notifyDataSetChanged()
        }

    init {
        // Rows are registered for String items, which matches the List<String> passed to setData.
        tabAdapter.addItemBinder(String::class.java, tabBinder)
        layoutManager = linearManager
        adapter = tabAdapter
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The animator is removed after change animations are disabled, so notifyItemChanged
        // redraws tabs without a cross-fade.
        itemAnimator = null
    }

    fun setData(tabs: List<String>) {
        tabAdapter.setList(tabs)
        // Only RTL layouts get the delayed reset to position 0. The first scroll runs 20 ms after
        // setList through a main-thread Handler, and the second runs 10 ms after that through this
        // view's own message queue.
        if (ScreenUtil.isRtl()) {
            Handler(Looper.getMainLooper()).postDelayed({
                val offY = 10L
                //RTL下延迟滚动到起始位置，稍后再滚动一次
                scrollToPosition(0)
                postDelayed({
                    scrollToPosition(0)
                }, offY)
            }, 20L)
        }
    }

    inner class VipCategoryTabItem : BaseItemBinder<String, BaseViewHolder>() {
        override fun convert(holder: BaseViewHolder, data: String) {
            // The binding is created from the recycled item view on every convert call rather than
            // being stored in the holder.
            val binding = NewsNavigationTitleViewItemBinding.bind(holder.itemView)
            // The position is used both for styling and for the click listener below. Each rebind
            // installs a new listener that holds the current value.
            val pos = holder.adapterPosition
            binding.tvNewTitle.text = data

            // Only the last tab gets 10dp of end padding. Every other row is reset to zero,
            // because recycled holders can carry the padding over from an earlier last row.
            if (pos == adapter.itemCount - 1) {
                holder.itemView.setPadding(0, 0, ScreenUtil.dp2px(10f), 0)
            } else {
                holder.itemView.setPadding(0, 0, 0, 0)
            }

            if (selectIndex == pos) {
                val drawable = BLResUtils.getDrawable(selectBgDrawableRes)
                binding.tvNewTitle.background = drawable
                binding.tvNewTitle.setTextColor(BLResUtils.getColor(selectTextColorId))
                binding.tvNewTitle.typeface = if (selectTextBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            } else {
                val drawable = BLResUtils.getDrawable(normalBgDrawableRes)
                // The tint applies only to the normal background; the selected drawable is used as
                // loaded.
                normalBgDrawableTint?.let { drawable.setTintList(ColorStateList.valueOf(it)) }
                binding.tvNewTitle.background = drawable

                binding.tvNewTitle.setTextColor(BLResUtils.getColor(normalTextColorId))
                binding.tvNewTitle.typeface = Typeface.DEFAULT
            }
            binding.root.setOnClickListener {
                // Tapping the current tab does nothing, so there is no rebind, no scroll and no
                // listener call.
                if (selectIndex == pos) return@setOnClickListener
                val oldPos = selectIndex
                selectIndex = pos
                // Both the old and the new rows are rebound so exactly one shows the selected
                // style. For example, moving from tab 2 to tab 5 refreshes only rows 2 and 5.
                adapter.notifyItemChanged(oldPos)
                adapter.notifyItemChanged(selectIndex)
                linearManager.scrollToPosition(pos)
                // This call overrides the plain scroll above and places the tapped tab 140dp from
                // the list's start edge.
                linearManager.scrollToPositionWithOffset(pos, ScreenUtil.dp2px(140f))
                onTabSelectListener.invoke(pos)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // The layout is inflated without a parent, so layout params declared on the item's
            // root in XML are not applied against this RecyclerView.
            val root = NewsNavigationTitleViewItemBinding.inflate(LayoutInflater.from(mContext)).root
            return BaseViewHolder(root)
        }
    }
}
