/*
 * Shows a row of market shortcut entries whose taps open stock filtering, new shares, rating
 * changes or a calendar tab for the current market. Server menu beans are matched by code against
 * six built-in entries, which keep their icon and action but take the server title. The filter
 * entry goes through a lazily built AndroidAOP join point, which ends in jumpToStockFilterImpl by
 * way of JumpToStockFilterInvoker.
 */
package com.evretra.bls.market.marketmain.stock.view

import android.content.Context
import android.util.AttributeSet

import com.evretra.bls.market.R
import com.evretra.bls.market.marketmain.newshares.view.NewSharesRvActivity
import com.evretra.bls.market.marketmain.stock.bean.TopShortcutMenuBean
import com.evretra.bls.market.widget.MarketShortcutView
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.event.CalendarPageTabEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.utils.EventBusUtil
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.galvenia.common.utils.BLResUtils

import kotlin.LazyThreadSafetyMode

class MarketStockShortcutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MarketShortcutView(context, attrs, defStyleAttr) {

    @Volatile
    private var jumpToStockFilterJoinPoint: AndroidAopJoinPoint? = null

    /**
     * The actions read this when tapped, not when built, so a later setMarketId still reaches
     * them.
     */
    private var marketId = ""

    /**
     * LazyThreadSafetyMode.NONE does no locking, so first access is expected from one thread.
     * Titles come from resources at first use and can be overwritten by createMenu.
     */
    private val defMenus: MutableList<MarketShortcut> by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf(
            MarketShortcut("1", BLResUtils.getString(R.string.fb_nav_filter), R.drawable.ic_market_shortcut_stock_filter) { jumpToStockFilter() },
            MarketShortcut("2", BLResUtils.getString(R.string.market_new_stock), R.drawable.ic_market_shortcut_new_stock) { NewSharesRvActivity.openSelf(context, marketId) },
            MarketShortcut("3", BLResUtils.getString(R.string.market_news_rating), R.drawable.ic_market_shortcut_calendar_rating) { PageJumpUtil.startRatingChangeActivity(marketId) },
            MarketShortcut("4", BLResUtils.getString(R.string.news_calendar), R.drawable.ic_market_shortcut_calendar_data) { EventBusUtil.postSticky(CalendarPageTabEvent(0, marketId)); PageJumpUtil.startCalendarHomeActivity() },
            MarketShortcut("5", BLResUtils.getString(R.string.market_report), R.drawable.ic_market_shortcut_calendar_event) { EventBusUtil.postSticky(CalendarPageTabEvent(1, marketId)); PageJumpUtil.startCalendarHomeActivity() },
            MarketShortcut("6", BLResUtils.getString(R.string.dividend_name), R.drawable.ic_market_shortcut_calendar_dividend) { EventBusUtil.postSticky(CalendarPageTabEvent(2, marketId)); PageJumpUtil.startCalendarHomeActivity() },
        )
    }

    /**
     * Returns the shared built-in entry, retitled in place, or null for an unknown code; e.g. code
     * "3" named X retitles the rating entry, while code "9" gives null.
     */
    private fun createMenu(bean: TopShortcutMenuBean): MarketShortcut? {
        // 按code匹配默认菜单，名称使用后端返回的
        return defMenus.find { it.code == bean.code }?.apply { title = bean.name }
    }

    fun setData(dataList: List<TopShortcutMenuBean>) {
        // Unknown codes are dropped and the rest keep server order.
        val beans = dataList.mapNotNull { bean -> createMenu(bean) }
        // With no match at all, every built-in entry is shown, including titles changed by earlier
        // calls.
        setMenuData(beans.ifEmpty { defMenus })
    }

    fun setMarketId(id: String) {
        this.marketId = id
    }

    /**
     * Public so JumpToStockFilterInvoker can call it from outside the class.
     */
    @AopKeep
    fun jumpToStockFilterImpl() {
        PageJumpUtil.startMarketStockFilter()
    }

    // 通过AndroidAOP切点执行，登录校验通过后调用jumpToStockFilterImpl
    @AopKeep
    @CheckLogin
    private fun jumpToStockFilter() {
        // The outer test skips the lock once the point exists; the inner test keeps two threads
        // from both creating it.
        if (jumpToStockFilterJoinPoint == null) {
            synchronized(this) {
                if (jumpToStockFilterJoinPoint == null) {
                    // Names the called method, then jumpToStockFilterImpl as the one to run, with
                    // this view as target.
                    val point = AndroidAopJoinPoint(
                        "com_evretra_bls_market_marketmain_stock_view_MarketStockShortcutView\$Invoke2a0231a6b39343d88bd91bd50b232ba9",
                        MarketStockShortcutView::class.java, "jumpToStockFilter",
                        "jumpToStockFilterImpl", false, this
                    )
                    // Empty arrays and Void.TYPE describe a method with no parameters and no
                    // return value.
                    point.setCutMatchClassNames(arrayOf<String>())
                    point.setArgClasses(arrayOf<Class<*>>())
                    point.setParamNames(arrayOf<String>())
                    point.setReturnClass(Void.TYPE)
                    point.setInvokeMethod(JumpToStockFilterInvoker(), false)
                    jumpToStockFilterJoinPoint = point
                }
            }
        }
        // No arguments are passed, matching the empty parameter arrays set above.
        jumpToStockFilterJoinPoint!!.joinPointExecute(null, null)
    }

}
