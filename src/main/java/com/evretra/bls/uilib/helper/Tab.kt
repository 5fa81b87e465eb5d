package com.evretra.bls.uilib.helper

import com.evretra.bls.uilib.R
import com.evretra.commonlib.project.ProjectFlavorUtils
import com.galvenia.common.utils.BLStringUtils

/**
 * The main (bottom) tabs by id: their titles and navigation-setting icons, which ids are valid,
 * and the tab sets of the navigation presets (standard, tool, custom) and of the picker.
 * Ids: 1 news, 2 columns, 3 flash, 4 calendar, 5 quotes, 6 video, 7 data, 8 analysis, 9 VIP,
 * 10 pro, 11 signal, 13 recommend, 15 market, 21 chat, 22 competition, 23 niu, 24 latest signal,
 * 83 AI signal.
 */
object Tab {

    private val names = mapOf(
        1 to R.string.news_news,
        2 to R.string.column_analyst,
        3 to R.string.news_flash,
        4 to R.string.news_calendar,
        5 to R.string.fxchat_mine_trade_market,
        6 to R.string.maincontainer_video,
        7 to R.string.news_data,
        8 to R.string.forex_signal_technical_analysis,
        9 to R.string.mine_main_vip,
        10 to R.string.new_pro_tab,
        11 to R.string.maincontainer_signal,
        13 to R.string.home_tab_recommend,
        15 to R.string.maincontainer_search_market,
        21 to R.string.tabbar_item_chat,
        22 to R.string.fxchat_mine_competition,
        23 to R.string.fb_nav_niu,
        24 to R.string.subscribe_strategy_history_signal,
        83 to R.string.maincontainer_signal
    )

    private val icons = mapOf(
        1 to (R.drawable.ic_main_tab_news_normal to R.drawable.ic_main_tab_news_selected),
        2 to (R.drawable.ic_main_tab_columns_normal to R.drawable.ic_main_tab_columns_selected),
        3 to (R.drawable.ic_main_tab_flash_normal to R.drawable.ic_main_tab_flash_selected),
        4 to (R.drawable.ic_main_tab_calendar_normal to R.drawable.ic_main_tab_calendar_selected),
        5 to (R.drawable.ic_main_tab_trade_normal to R.drawable.ic_main_tab_trade_selected),
        6 to (R.drawable.ic_main_tab_video_normal to R.drawable.ic_main_tab_video_selected),
        7 to (R.drawable.ic_main_tab_data_normal to R.drawable.ic_main_tab_data_selected),
        8 to (R.drawable.ic_main_tab_analysis_normal to R.drawable.ic_main_tab_analysis_selected),
        10 to (R.drawable.ic_main_tab_pro_normal to R.drawable.ic_main_tab_pro_selected),
        11 to (R.drawable.ic_main_tab_signal_normal to R.drawable.ic_main_tab_signal_selected),
        13 to (R.drawable.ic_main_tab_recommend_normal to R.drawable.ic_main_tab_recommend_selected),
        15 to (R.drawable.ic_main_tab_market_normal to R.drawable.ic_main_tab_market_selected),
        21 to (R.drawable.ic_main_tab_chat_normal to R.drawable.ic_main_tab_chat_selected),
        22 to (R.drawable.ic_main_tab_competition_normal to R.drawable.ic_main_tab_competition_selected),
        23 to (R.drawable.ic_main_tab_niu_normal to R.drawable.ic_main_tab_niu_selected),
        24 to (R.drawable.ic_main_tab_last_signal_normal to R.drawable.ic_main_tab_last_signal_selected)
    )

    /** The title of a tab; "" for an unknown id. */
    @JvmStatic
    fun getName(id: Int): String = names[id]?.let { BLStringUtils.getString(it) } ?: ""

    @JvmStatic
    fun checkValid(id: Int): Boolean = names.containsKey(id)

    /** The default layout (the one TabConfigManager starts from). */
    @JvmStatic
    fun standardMainTab(): List<Int> =
        if (ProjectFlavorUtils.isFBCJ()) listOf(1, 5, 83, 3, 10, 6) else listOf(21, 5, 1)

    /** The tools layout: chat with the market, calendar and data pages. */
    @JvmStatic
    fun toolMainTab(): List<Int> = listOf(21, 15, 4, 7)

    /** The user's own layout: the main tabs as configured now. */
    @JvmStatic
    fun customMainTab(): List<Int> = TabConfigManager.mainTabIds.filter { checkValid(it) }

    /** Every tab the navigation setting lets the user pick. */
    @JvmStatic
    fun allOptionalMainTab(): List<Int> = icons.keys.toList()

    @JvmStatic
    fun optionalTabIcon(id: Int): Int = icons[id]?.first ?: R.drawable.ic_main_tab_news_normal

    @JvmStatic
    fun selectOptionalTabIcon(id: Int): Int = icons[id]?.second ?: R.drawable.ic_main_tab_news_selected
}
