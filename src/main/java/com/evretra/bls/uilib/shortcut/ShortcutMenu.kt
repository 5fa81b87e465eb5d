/*
 * Defines the integer ids of shortcut menu entries and maps each id to a title string, an icon
 * resource and a click action. A ShortcutMenuBean is built from an id and takes its icon and title
 * from getMenuIcon and getMenuTitle unless they are passed in; menuClick later dispatches on that
 * same id. A click either switches the home screen by posting a HomeTabChangeEvent, sometimes
 * followed by a sticky TabChangeEvent that picks a sub-tab, or opens a separate page through
 * PageJumpUtil. Ids without their own branch fall back to a web link from ShortcutManager. Whether
 * an id is a main tab is asked of TabConfigManager at click time, so the same id may take
 * different paths.
 */
package com.evretra.bls.uilib.shortcut

import androidx.annotation.IntDef
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.helper.TabConfigManager
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.event.HomeTabChangeEvent
import com.evretra.bls.uilib.module.common.event.TabChangeEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLStringUtils

/**
 * 快捷菜单定义，数据（标题、icon等）定义在本文件
 * 新增菜单：1.在顶部维护index 2.allMenu顶栏图标范围 3.menuClick函数加菜单跳转 4.getMenuTitle方法加菜单名称 5.icon
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(ShortcutMenu.NON, ShortcutMenu.MORE, ShortcutMenu.NEWS, ShortcutMenu.COLUMNS, ShortcutMenu.FLASH, ShortcutMenu.CALENDAR
        , ShortcutMenu.VIDEO, ShortcutMenu.DATA, ShortcutMenu.ANALYSIS, ShortcutMenu.PRO, ShortcutMenu.SIGNAL
        , ShortcutMenu.NIU, ShortcutMenu.RECOMMEND, ShortcutMenu.Q_A, ShortcutMenu.CONVERTER, ShortcutMenu.STOCK_FILTER
        , ShortcutMenu.CHAT, ShortcutMenu.BROKERS)
/**
 * Serves as an Android IntDef annotation, so lint checks that Int parameters marked with it take
 * one of the listed constants; with SOURCE retention it is not kept at runtime.
 */
annotation class ShortcutMenu {
    companion object {
        /**
         * NON has no branch in any mapper below, so it gets an empty title and a zero icon, and a
         * click on it falls into the web-link fallback of menuClick.
         */
        const val NON = 0    //非功能

        /**
         * MORE is not returned by getAllMenu; getMenuIcon maps it to the add icon, while
         * getMenuTitle leaves its title empty.
         */
        const val MORE = -1     //顶栏添加

        /**
         * NEWS, PRO, CONVERTER, CHAT and BROKERS are not returned by getAllMenu, but they still
         * have titles and icons.
         */
        const val NEWS = 1      //新闻

        const val COLUMNS = 2   //专栏

        const val FLASH = 3     //快讯

        const val CALENDAR = 4  //日历

        const val VIDEO = 6     //视频

        const val DATA = 7      //数据

        const val ANALYSIS = 8  //分析师

        const val PRO = 10      //PRO

        const val SIGNAL = 11   //最新信号

        /**
         * Every when below compares by value, so each constant must stay distinct; the numbering
         * is neither contiguous nor in declaration order, e.g. NIU is 23 while RECOMMEND is 13.
         */
        const val NIU = 23      //牛逼圈

        const val RECOMMEND = 13 //推荐

        const val Q_A = 14      //问答

        const val CONVERTER = 16  //汇率换算

        const val STOCK_FILTER = 17 //股票筛选器

        const val CHAT = 21//聊天室

        const val BROKERS = 24 //经纪商

        /**
         * EXHIBITION has no branch in getMenuIcon's own table, so its icon comes only from
         * getChatTopMenuIcon.
         */
        const val EXHIBITION = 25//展会


        /**
         * 装载所有菜单
         */
        fun getAllMenu(): MutableList<Int> {
            //菜单顶部index维护
            return mutableListOf(STOCK_FILTER, FLASH, CALENDAR, Q_A, SIGNAL, NIU, RECOMMEND, ANALYSIS, COLUMNS, VIDEO, DATA, EXHIBITION)
        }

        /**
         * Each known id resolves to a localized string through BLStringUtils; an id with no
         * branch, such as NON or MORE, returns the empty string the variable starts with.
         */
        fun getMenuTitle(@ShortcutMenu menu: Int): String {
            var name: String = ""
            when (menu) {
                RECOMMEND -> name = BLStringUtils.getString(R.string.home_tab_recommend)//推荐
                Q_A -> name = BLStringUtils.getString(R.string.market_expert_qa) //问答
                CALENDAR -> name = BLStringUtils.getString(R.string.news_calendar) //日历
                PRO -> name = BLStringUtils.getString(R.string.new_pro_tab) //PRO
                ANALYSIS -> name = BLStringUtils.getString(R.string.news_kind_of_analyst)//分析师
                VIDEO -> name = BLStringUtils.getString(R.string.maincontainer_video)//视频
                DATA -> name = BLStringUtils.getString(R.string.news_data)//数据
                NEWS -> name = BLStringUtils.getString(R.string.news_news)//新闻
                COLUMNS -> name = BLStringUtils.getString(R.string.web_opinion_name)//专栏
                FLASH -> name = BLStringUtils.getString(R.string.news_flash)//快讯
                STOCK_FILTER -> name = BLStringUtils.getString(R.string.fb_nav_filter)//筛选器
                CONVERTER -> name = BLStringUtils.getString(R.string.market_currency_exchange)//汇率
                CHAT -> name = BLStringUtils.getString(R.string.tabbar_item_chat)//聊天
                BROKERS -> name = "Brokers" //menu占位

                NIU -> name = BLStringUtils.getString(R.string.fb_nav_niu)//牛逼圈
                SIGNAL -> name = BLStringUtils.getString(R.string.vip_strategy_recent)

                EXHIBITION -> name = BLStringUtils.getString(R.string.expos_name)
            }
            return name
        }

        /**
         * The chat-top drawable takes precedence, so the second table decides only for ids that
         * getChatTopMenuIcon maps to 0, such as PRO, NEWS, MORE, CONVERTER, CHAT or BROKERS.
         */
        fun getMenuIcon(@ShortcutMenu menu: Int): Int {
            val chatTopMenuIcon = getChatTopMenuIcon(menu)
            // Zero means the chat-top mapping has no entry, and only then is the table below
            // consulted.
            if (chatTopMenuIcon != 0) {
                return chatTopMenuIcon
            }
            // An id missing from both mappings, e.g. NON, returns 0 as its icon.
            var resId = 0
            when (menu) {
                STOCK_FILTER -> resId = R.drawable.ic_shortcut_menu_stock_filter
                FLASH -> resId = R.drawable.ic_shortcut_menu_flash
                CALENDAR -> resId = R.drawable.ic_shortcut_menu_calendar
                RECOMMEND -> resId = R.drawable.ic_main_tab_recommend_normal
                Q_A -> resId = R.drawable.ic_shortcut_menu_qa//问答
                PRO -> resId = R.drawable.ic_main_tab_pro_normal
                ANALYSIS -> resId = R.drawable.ic_shortcut_menu_analysis
                VIDEO -> resId = R.drawable.ic_main_tab_video_normal
                DATA -> resId = R.drawable.ic_shortcut_menu_data
                NEWS -> resId = R.drawable.ic_main_tab_news_normal
                COLUMNS -> resId = R.drawable.ic_shortcut_menu_columns
                MORE -> resId = R.drawable.ic_shortcut_add
                SIGNAL -> resId = R.drawable.ic_shortcut_menu_last_signal
                CONVERTER -> resId = R.drawable.ic_shortcut_menu_converter
                CHAT -> resId = R.drawable.ic_main_tab_chat_normal
                BROKERS -> resId = R.drawable.ic_shortcut_menu_bv
                NIU -> resId = R.drawable.ic_shortcut_menu_niu
            }
            return resId
        }

        /**
         * 获取聊天室顶部菜单icon
         * 不在此处的menu返回0
         */
        fun getChatTopMenuIcon(menu: Int): Int {
            // Covers the same twelve ids that getAllMenu returns; any other id, including MORE,
            // PRO, NEWS and CHAT, maps to 0.
            return when (menu) {
                FLASH -> R.drawable.ic_chat_top_menu_flash
                CALENDAR -> R.drawable.ic_chat_top_menu_calendar
                RECOMMEND -> R.drawable.ic_chat_top_menu_recommend
                Q_A -> R.drawable.ic_chat_top_menu_qa//问答
                ANALYSIS -> R.drawable.ic_chat_top_menu_analysis
                VIDEO -> R.drawable.ic_chat_top_menu_video
                DATA -> R.drawable.ic_chat_top_menu_data
                COLUMNS -> R.drawable.ic_chat_top_menu_column
                SIGNAL -> R.drawable.ic_chat_top_menu_signal
                STOCK_FILTER -> R.drawable.ic_chat_top_menu_filter
                NIU -> R.drawable.ic_chat_top_menu_niu
                EXHIBITION -> R.drawable.ic_chat_top_menu_exhibition
                else -> 0
            }
        }


        /**
         * 点击的跳转    关于menu跳转请在case里添加
         */
        fun menuClick(menuBean: ShortcutMenuBean, top: Boolean = false) {
            // For most tab-like ids the rule is the same: if TabConfigManager reports the id as a
            // main tab, post HomeTabChangeEvent with that id; otherwise reach it as a sub-tab or
            // open its own activity. The top flag is read only when a link is taken from
            // ShortcutManager.
            when (menuBean.menu) {
                NEWS -> {//新闻跳转（相当于底部tab）
                    EventBusUtil.post(HomeTabChangeEvent(NEWS))
                }
                COLUMNS -> {
                    // When COLUMNS is not a main tab, jumpNews finds its parent tab and selects
                    // COLUMNS inside it.
                    if (TabConfigManager.isMainTab(COLUMNS)) {
                        EventBusUtil.post(HomeTabChangeEvent(COLUMNS))
                    } else {
                        jumpNews(COLUMNS)
                    }
                }
                FLASH -> {
                    if (TabConfigManager.isMainTab(FLASH)) {
                        EventBusUtil.post(HomeTabChangeEvent(FLASH))
                    } else {
                        PageJumpUtil.startFlashListActivity()
                    }
                }
                CALENDAR -> {
                    if (TabConfigManager.isMainTab(CALENDAR)) {
                        EventBusUtil.post(HomeTabChangeEvent(CALENDAR))
                    } else {
                        PageJumpUtil.startCalendarHomeActivity()
                    }
                }
                // RECOMMEND, like PRO, never checks isMainTab and always goes through jumpNews.
                RECOMMEND -> {
                    //推荐
                    jumpNews(RECOMMEND)
                }
                Q_A -> {
                    // 问答
                    PageJumpUtil.startAskTheExpertActivity()
                }
                ANALYSIS -> {
                    //分析师
                    if (TabConfigManager.isMainTab(ANALYSIS)) {
                        EventBusUtil.post(HomeTabChangeEvent(ANALYSIS))
                    } else {
                        jumpNews(ANALYSIS)
                    }
                }
                PRO -> {
                    //PRO
                    jumpNews(PRO)
                }
                DATA -> {
                    if (TabConfigManager.isMainTab(DATA)) {
                        EventBusUtil.post(HomeTabChangeEvent(DATA))
                    } else {
                        // A parentTabId of -1 is treated as DATA having no parent tab, and then
                        // the standalone data page opens instead of any events being posted.
                        val event = TabChangeEvent.createEventBySubTab(DATA)
                        if (event.parentTabId != -1) {
                            // The parent tab switch is posted first, and the sub-tab choice is
                            // posted sticky so it stays available to a subscriber that registers
                            // after the switch.
                            EventBusUtil.post(HomeTabChangeEvent(event.parentTabId))
                            EventBusUtil.postSticky(event)
                        } else {
                            PageJumpUtil.startDataActivity()
                        }
                    }
                }
                VIDEO -> {//视频
                    if (TabConfigManager.isMainTab(VIDEO)) {
                        EventBusUtil.post(HomeTabChangeEvent(VIDEO))
                    } else {
                        jumpNews(VIDEO)
                    }
                }
                // Three cases: NIU as a main tab is selected directly; else if SIGNAL is a main
                // tab, SIGNAL is selected and a sticky event picks NIU in it; otherwise tab 5 is
                // selected, with two sticky events giving the path 5 then SIGNAL then NIU.
                NIU -> {
                    if (TabConfigManager.isMainTab(NIU)) {
                        EventBusUtil.post(HomeTabChangeEvent(NIU))
                    } else if(TabConfigManager.isMainTab(SIGNAL)){
                        EventBusUtil.post(HomeTabChangeEvent(SIGNAL))
                        EventBusUtil.postSticky(TabChangeEvent(SIGNAL, NIU))
                    } else {
                        EventBusUtil.post(HomeTabChangeEvent(5))
                        EventBusUtil.postSticky(TabChangeEvent(5, SIGNAL))
                        EventBusUtil.postSticky(TabChangeEvent(SIGNAL, NIU))
                    }
                }
                // Takes the same two paths as the last two NIU cases, but the innermost sticky
                // event picks 24 inside SIGNAL instead of NIU.
                SIGNAL -> {
                    if (TabConfigManager.isMainTab(SIGNAL)) {
                        EventBusUtil.post(HomeTabChangeEvent(SIGNAL))
                        EventBusUtil.postSticky(TabChangeEvent(SIGNAL, 24))
                    } else {
                        EventBusUtil.post(HomeTabChangeEvent(5))
                        EventBusUtil.postSticky(TabChangeEvent(5, SIGNAL))
                        EventBusUtil.postSticky(TabChangeEvent(SIGNAL, 24))
                    }
                }
                // Opens the locale's currency converter H5 address in the common web page, titled
                // with the same string getMenuTitle returns for this menu.
                CONVERTER -> PageJumpUtil.startCommonWeb(CurLocales.instance().API.H5.currencyconverter, getMenuTitle(CONVERTER), true) //汇率换算器
                CHAT -> {
                    //聊天室
                    EventBusUtil.post(HomeTabChangeEvent(CHAT))
                }
                // Goes through jumpToStockFilter so that the @CheckLogin check wraps the page
                // start.
                STOCK_FILTER -> {//筛选器
                    jumpToStockFilter()
                }
                BROKERS -> {
                }
                EXHIBITION -> {
                    // EXHIBITION and the fallback both take the link from ShortcutManager, chosen
                    // by menu id and the top flag, and do nothing when it is null; EXHIBITION
                    // passes extra flags to startCommonWeb that the fallback leaves out.
                    val link = ShortcutManager.getLink(menuBean.menu, top)
                    if (link != null) {
                        PageJumpUtil.startCommonWeb(link.link, true, false, true)
                    }
                }
                else -> {
                    //其他菜单默认用H5
                    val link = ShortcutManager.getLink(menuBean.menu, top)
                    if (link != null) {
                        PageJumpUtil.startCommonWeb(link.link, true)
                    }
                }
            }
        }

        /**
         * Selects the parent tab that createEventBySubTab reports for tab, then posts the sub-tab
         * choice as a sticky event; COLUMNS, RECOMMEND, ANALYSIS, PRO and VIDEO share this path.
         */
        private fun jumpNews(tab: Int) {
            val event = TabChangeEvent.createEventBySubTab(tab)
            EventBusUtil.post(HomeTabChangeEvent(event.parentTabId))
            EventBusUtil.postSticky(event)
        }

        //未登录时由@CheckLogin切面跳转登录
        @CheckLogin
        private fun jumpToStockFilter() {//跳转股票筛选器
            // Reached only when the @CheckLogin check lets the call proceed.
            PageJumpUtil.startMarketStockFilter()//原生筛选器页面
        }
    }
}
