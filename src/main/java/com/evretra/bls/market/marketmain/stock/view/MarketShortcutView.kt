/*
 * Shows a horizontal strip of market shortcuts whose entries come from six fixed defaults, matched
 * by code against server data and given the server's titles. setData picks the entries, works out
 * a shared item width and hands both to the nested adapter, which applies that width to every row
 * it binds. Each shortcut's click lambda reads marketId when tapped, so setMarketId should run
 * before the user can tap. Touch events go to the helper before normal dispatch.
 */
package com.evretra.bls.market.marketmain.stock.view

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
import com.evretra.bls.market.marketmain.newshares.view.NewSharesActivity
import com.evretra.bls.market.marketmain.stock.bean.TopShortcutMenuBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.event.CalendarPageTabEvent
import com.evretra.bls.uilib.helper.ViewPager2ConflictHelper
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import kotlin.LazyThreadSafetyMode
import kotlin.math.max

/**
 * 描述：   股票快捷入口
 *
 */
class MarketShortcutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Receives every touch event first; see dispatchTouchEvent.
     */
    private val helper = ViewPager2ConflictHelper(this)

    /**
     * Read only inside the click lambdas, so a later setMarketId changes where the next tap goes.
     */
    private var marketId: String = ""

    //标准菜单
    private val defMenus: List<MarketShortcut> by lazy(LazyThreadSafetyMode.NONE) {
        // These instances are shared across all setData calls, and createMenu overwrites their
        // titles in place.
        mutableListOf(
            MarketShortcut(
                "1",
                BLResUtils.getString(R.string.fb_nav_filter),
                R.drawable.ic_market_shortcut_stock_filter
            ) {
                jumpToStockFilter()
            },
            MarketShortcut(
                "2",
                BLResUtils.getString(R.string.market_new_stock),
                R.drawable.ic_market_shortcut_new_stock
            ) {
                // Passes the market id that is current at the time of the tap.
                NewSharesActivity.openSelf(context, marketId)
            },
            MarketShortcut(
                "3",
                BLResUtils.getString(R.string.market_news_rating),
                R.drawable.ic_market_shortcut_calendar_rating
            ) {
                PageJumpUtil.startRatingChangeActivity(marketId)
            },
            MarketShortcut(
                "4",
                BLResUtils.getString(R.string.news_calendar),
                R.drawable.ic_market_shortcut_calendar_data
            ) {
                // The sticky event carries tab index 0 with the market id, so the calendar page
                // can still receive it after it starts.
                EventBusUtil.postSticky(CalendarPageTabEvent(0, marketId))
                PageJumpUtil.startCalendarHomeActivity()
            },

            MarketShortcut(
                "5",
                BLResUtils.getString(R.string.market_report),
                R.drawable.ic_market_shortcut_calendar_event
            ) {
                // Same pattern as the calendar entry, with tab index 1.
                EventBusUtil.postSticky(CalendarPageTabEvent(1, marketId))
                PageJumpUtil.startCalendarHomeActivity()
            },
            MarketShortcut(
                "6",
                BLResUtils.getString(R.string.dividend_name),
                R.drawable.ic_market_shortcut_calendar_dividend
            ) {
                // Same pattern, with tab index 2.
                EventBusUtil.postSticky(CalendarPageTabEvent(2, marketId))
                PageJumpUtil.startCalendarHomeActivity()
            },
        )
    }

    /**
     * Returns null for unknown codes. A duplicate code returns the same object twice, and the last
     * name wins.
     */
    private fun createMenu(bean: TopShortcutMenuBean): MarketShortcut? =
        defMenus.find { it.code == bean.code }?.also {
            it.title = bean.name
        }

    fun setData(dataList: List<TopShortcutMenuBean>) {
        // Unknown codes are dropped. If none match, all defaults are shown, keeping any titles set
        // by earlier calls.
        val list = dataList.mapNotNull {
            createMenu(it)
        }.ifEmpty { defMenus }

        // The screen width minus the margin, split evenly. For example, 1080 px minus 120 px over
        // six items gives 160 px each. The list is never empty here.
        val width = (ScreenUtil.getWidth() - context.resources.getDimension(R.dimen.ui_space_40)) * 1f / list.size
        // minimum item width depends on the current language
        val widthDp = when (LanguageUtil.getCurrentLanguageType()) {
            // Language codes 9, 14 and 16 get the ui_space_74 minimum, and 17 gets ui_space_88.
            9, 14, 16 ->
                context.resources.getDimensionPixelOffset(R.dimen.ui_space_74)
            17 ->
                context.resources.getDimensionPixelOffset(R.dimen.ui_space_88)
            else ->
                context.resources.getDimensionPixelOffset(R.dimen.ui_space_64)
        }
        (adapter as MarketShortcutViewAdapter).mWidth = max(width.toInt(), widthDp)
        (adapter as MarketShortcutViewAdapter).submitData(list)
    }

    init {
        itemAnimator = null
        // Horizontal and not reversed. Right-to-left mirroring is handled by the decoration below.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = MarketShortcutViewAdapter()

        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                // The first item gets 20dp on its leading side. That is the left side normally and
                // the right side when isAr is true.
                if (pos == 0) {
                    if (LanguageUtil.isAr()) {
                        outRect.set(0, 0, 20.dp(), 0)
                    }else{
                        outRect.set(20.dp(), 0, 0, 0)
                    }
                } else if (pos == adapter!!.itemCount - 1) {
                    if (LanguageUtil.isAr()) {
                        outRect.set(20.dp(), 0, 0, 0)
                    }else{
                        outRect.set(0, 0, 20.dp(), 0)
                    }

                }
            }
        })
    }
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The helper's work does not change the return value, which comes from normal dispatch.
        helper.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    fun setMarketId(id: String) {
        marketId = id
    }

    @CheckLogin
    private fun jumpToStockFilter() {
        PageJumpUtil.startMarketStockFilter()
    }

    /**
     * mWidth must be set before submitData, because every row reads it when it binds.
     */
    class MarketShortcutViewAdapter(
        var mWidth: Int = 0,
    ) : BindingAdapter<MarketShortcut, MarketItemStockShortcutBinding>() {

        override fun binding(parent: ViewGroup): MarketItemStockShortcutBinding =
            MarketItemStockShortcutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun onBind(
            holder: BindingViewHolder<MarketItemStockShortcutBinding>,
            position: Int,
            item: MarketShortcut,
            payloads: List<Any>
        ) {
            val root = holder.binding.root
            val params = holder.binding.root.layoutParams as RecyclerView.LayoutParams
            // Rebinding a recycled row resets its width, so a new mWidth takes effect as rows are
            // bound again.
            params.width = mWidth
            root.layoutParams = params

            holder.binding.tvTitle.text = item.title
            holder.binding.ivIcon.setImageResource(item.icon)

            // The listener receives the bound item itself, though the default lambdas ignore it.
            holder.itemView.setOnClickListener { item.clickListener.invoke(item) }
        }
    }

    /**
     * All fields are mutable, so createMenu can change a title without building a new object.
     */
    class MarketShortcut(
        var code: String,
        var title: String,
        var icon: Int,
        var clickListener: (MarketShortcut) -> Unit
    )
}
