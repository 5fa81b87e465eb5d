/*
 * A horizontal strip of shortcut entries, each showing an icon and a title and calling its own
 * listener when tapped. setMenuData divides the screen width, less a margin dimension, by the
 * entry count. It stores that average and a raised maximum on the adapter before submitting the
 * list, so onBind sizes every item from them. The init block fixes the horizontal layout and adds
 * 20dp outer spacing to the first and last items, with sides swapped when LanguageUtil.isAr() is
 * true. A touch down asks the parent not to intercept, so the parent keeps its hands off the
 * strip's scrolling.
 */
package com.evretra.bls.market.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemStockShortcutBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.context
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.ViewUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.commonlib.utils.ScreenUtil
import kotlin.math.max

open class MarketShortcutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * 菜单数据类
     */
    class MarketShortcut(var code: String, var title: String, var icon: Int, var clickListener: (MarketShortcut) -> Unit)

    /**
     * avgWidth and maxWidth stay 0 until setMenuData assigns them, which it does before submitting
     * data.
     */
    class MarketShortcutViewAdapter(var avgWidth: Int = 0, var maxWidth: Int = 0) : BindingAdapter<MarketShortcut, MarketItemStockShortcutBinding>() {
        /**
         * Fixed width for multi-word titles too wide for maxWidth, picked by language type code;
         * any unlisted type gets 60dp.
         */
        private val minWidth = when (LanguageUtil.getCurrentLanguageType()) {
            7 -> 90.dp
            8 -> 104.dp
            9 -> 90.dp
            11 -> 90.dp
            14 -> 94.dp
            17 -> 90.dp
            else -> {
                60.dp
            }
        }

        /**
         * Read once when the adapter is built, so a later language switch does not change the
         * sizing branch.
         */
        private val special = LanguageUtil.isZh()

        private val dp64 = 64.dp

        override fun binding(parent: ViewGroup): MarketItemStockShortcutBinding {
            return MarketItemStockShortcutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(
            holder: BindingViewHolder<MarketItemStockShortcutBinding>,
            position: Int,
            item: MarketShortcut,
            payloads: List<Any>
        ) {
            // Measured at size 12 plus 10dp of slack; only the non-special branch compares it,
            // against maxWidth.
            var textWidth = ViewUtils.getTextWidth(holder.context, item.title, 12, false) + 10.dp
            // Padding is cleared only here; other languages keep the layout's own padding.
            if (special) {//中文直接等分
                holder.binding.root.setPadding(0, 0, 0, 0)
            }
            holder.binding.root.layoutParams = (holder.binding.root.layoutParams as RecyclerView.LayoutParams).apply {
                if (special) {
                    // Entries share the width evenly but never go below 64dp; with many entries
                    // the strip then scrolls.
                    width = avgWidth.coerceAtLeast(dp64)
                    holder.binding.tvTitle.maxLines = 1
                } else {
                    // E.g. maxWidth 300 and textWidth 250 gives wrap content on one line.
                    if (textWidth < maxWidth) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        holder.binding.tvTitle.maxLines = 1
                    } else {
                        //包含两个单词的占两行
                        if (item.title.split(" ").size > 1) {
                            // Multi-word titles get two lines in a narrow slot so the words wrap.
                            width = minWidth
                            holder.binding.tvTitle.maxLines = 2
                        } else {
                            // A single long word keeps one line at the widest allowed width.
                            width = maxWidth
                            holder.binding.tvTitle.maxLines = 1
                        }
                    }
                }
            }
            holder.binding.tvTitle.text = item.title
            holder.binding.ivIcon.setImageResource(item.icon)
            holder.itemView.singleOnClick {
                item.clickListener(item)
            }
        }

    }

    init {
        itemAnimator = null
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = MarketShortcutViewAdapter()
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                // Middle positions get no offset; with one item only the first branch matches, so
                // just the start edge gets 20dp.
                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        if (LanguageUtil.isAr()) {
                            outRect.set(0, 0, 20.dp, 0)
                        } else {
                            outRect.set(20.dp, 0, 0, 0)
                        }
                    }
                    adapter!!.itemCount - 1 -> {
                        if (LanguageUtil.isAr()) {
                            outRect.set(20.dp, 0, 0, 0)
                        } else {
                            outRect.set(0, 0, 20.dp, 0)
                        }
                    }
                }
            }
        })
    }

    fun setMenuData(menus: List<MarketShortcut>) {
        val dimension = context.resources.getDimension(R.dimen.ui_space_40)
        // E.g. width 1080, dimension 120, 4 entries gives 240; an empty list divides to Infinity,
        // which toInt turns into Int.MAX_VALUE.
        val avg = ((ScreenUtil.getWidth() - dimension) * 1f / menus.size).toInt()
        // Long titles may reach at least ui_space_120 even when the average is smaller.
        val maxWidth = max(avg, context.resources.getDimensionPixelOffset(R.dimen.ui_space_120))
        (adapter as MarketShortcutViewAdapter).avgWidth = avg
        (adapter as MarketShortcutViewAdapter).maxWidth = maxWidth
        (adapter as MarketShortcutViewAdapter).submitData(menus)
    }

    /**
     * Final because init calls it during construction, before any subclass is initialised.
     */
    final override fun addItemDecoration(decor: ItemDecoration) {
        super.addItemDecoration(decor)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            //请求父视图不要拦截事件
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev)
    }
}
