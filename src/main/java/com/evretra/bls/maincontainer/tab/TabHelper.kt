/*
 * Turns a numeric tab id into what a main-screen tab is built from: a MainTab.Config holding a
 * label, an icon pair and a color pair, the content Fragment, and a view tag string. Each lookup
 * is a stateless when over the id, so the calls can come in any order, but a caller must pass the
 * same id to each to get a matching tab. The id sets differ: 9 and 83 have a fragment but no
 * config entry. Unknown ids get a default config, the news fragment and an empty tag.
 */
package com.evretra.bls.maincontainer.tab

import androidx.fragment.app.Fragment

import com.evretra.bls.maincontainer.R
import com.evretra.bls.uilib.helper.Tab
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.galvenia.common.utils.BLStringUtils

object TabHelper {

    /**
     * Builds the config from Tab.getName(id) as the label, then the unselected and selected
     * drawables, then two color resources. There are two color pairs: ids 5, 13, 15, 21 and 22 use
     * font_3 and font_5, and every other listed id uses font_4_40 and green_a0. Ids without a
     * branch, such as 9, 12 or 83, fall to the no-argument MainTab.Config().
     */
    @JvmStatic
    fun createConfig(id: Int): MainTab.Config {
        return when (id) {
            1 -> MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_news_normal,
                R.drawable.ic_main_tab_news_selected,
                R.color.font_4_40,
                R.color.green_a0
            )

            2 -> MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_columns_normal,
                R.drawable.ic_main_tab_columns_selected,
                R.color.font_4_40,
                R.color.green_a0
            )

            3 -> MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_flash_normal,
                R.drawable.ic_main_tab_flash_selected,
                R.color.font_4_40,
                R.color.green_a0
            )

            4 -> MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_calendar_normal,
                R.drawable.ic_main_tab_calendar_selected,
                R.color.font_4_40,
                R.color.green_a0
            )

            // Id 5 is the first branch to use the font_3/font_5 pair instead of
            // font_4_40/green_a0.
            5 -> MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_trade_normal,
                R.drawable.ic_main_tab_trade_selected,
                R.color.font_3,
                R.color.font_5
            )

            6 -> MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_video_normal,
                R.drawable.ic_main_tab_video_selected,
                R.color.font_4_40,
                R.color.green_a0
            )

            7 -> MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_data_normal,
                R.drawable.ic_main_tab_data_selected,
                R.color.font_4_40,
                R.color.green_a0
            )

            8 -> MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_analysis_normal,
                R.drawable.ic_main_tab_analysis_selected,
                R.color.font_4_40,
                R.color.green_a0
            )

            10 -> MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_pro_normal,
                R.drawable.ic_main_tab_pro_selected,
                R.color.font_4_40,
                R.color.green_a0
            )

            11 -> MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_signal_normal,
                R.drawable.ic_main_tab_signal_selected,
                R.color.font_4_40,
                R.color.green_a0
            )
            13 -> MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_recommend_normal,
                R.drawable.ic_main_tab_recommend_selected,
                R.color.font_3,
                R.color.font_5
            )
            15 ->MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_market_normal,
                R.drawable.ic_main_tab_market_selected,
                R.color.font_3,
                R.color.font_5
            )
            21-> MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_chat_normal,
                R.drawable.ic_main_tab_chat_selected,
                R.color.font_3,
                R.color.font_5
            )
            22 -> MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_competition_normal,
                R.drawable.ic_main_tab_competition_selected,
                R.color.font_3,
                R.color.font_5
            )
            23 ->MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_niu_normal,
                R.drawable.ic_main_tab_niu_selected,
                R.color.font_4_40,
                R.color.green_a0
            )
            24 ->MainTab.Config(
                Tab.getName(id),
                R.drawable.ic_main_tab_last_signal_normal,
                R.drawable.ic_main_tab_last_signal_selected,
                R.color.font_4_40,
                R.color.green_a0
            )
            else -> MainTab.Config()
        }
    }

    /**
     * Resolves the page through PageJumpUtil, mostly by a string key. Ids 8 and 13 go through
     * dedicated getters instead. The branches are distinct constants, so their order does not
     * matter. An unmatched id, for example 12, falls back to the same key as id 1 and shows that
     * page.
     */
    @JvmStatic
    fun createFragment(id: Int): Fragment {
        // The whole when result is cast to Fragment, so whichever lookup runs must return a
        // non-null Fragment or the cast throws.
        return when (id) {
            1 ->
                PageJumpUtil.getFragment("NEWS_MAIN_FRAGMENT_KEY")
            3 ->
                PageJumpUtil.getFragment("MAIN_FLASH_LIST_FRAGMENT")
            2 ->
                PageJumpUtil.getFragment("MAIN_COLUMNS_FRAGMENT")
            4 ->
                PageJumpUtil.getFragment("MAIN_CALENDAR_FRAGMENT_KEY")
            5 ->
                PageJumpUtil.getFragment("MARKET_HOME_FRAGMENT_KEY")
            7 ->
                PageJumpUtil.getFragment("MAIN_DATA_FRAGMENT")
            8 ->
                PageJumpUtil.getMainAnalysisFragment()
            // Id 10 uses the secondary vip key and id 9 uses the primary one. Only id 10 has a
            // config entry, which uses the pro icons.
            10 ->
                PageJumpUtil.getFragment("vip_main_fragment_secondary_key")
            11 ->
                PageJumpUtil.getFragment("MAIN_SIGNAL_FX_FB_HOME_FRAGMENT")
            13 ->
                PageJumpUtil.getMainNewsListFragment()
            9 ->
                PageJumpUtil.getFragment("vip_main_fragment_key")
            // Id 83 has a fragment and a tag but no config branch, so its tab gets the default
            // MainTab.Config().
            83 ->
                PageJumpUtil.getFragment("AI_SIGNAL_MAIN_FRAGMENT_SIGNAL")
            15 -> PageJumpUtil.getFragment("MAIN_MARKET_FRAGMENT_KEY")
            21 ->
                PageJumpUtil.getFragment("CHAT_SESSION")
            22 ->
                PageJumpUtil.getFragment("SIGNAL_COMPETITION_MAIN_FRAGMENT")
            6 ->
                PageJumpUtil.getFragment("VIDEO_MAIN_FRAGMENT_KEY")
            23 ->
                PageJumpUtil.getFragment("MAIN_NIU_RANK_LIST_FRAGMENT")
            24 ->
                PageJumpUtil.getFragment("MAIN_AI_SIGNAL_LAST_FRAGMENT")
            else ->
                PageJumpUtil.getFragment("NEWS_MAIN_FRAGMENT_KEY")
        } as Fragment
    }

    /**
     * Returns a localized string from BLStringUtils for ids 3, 5, 6, 9 and 83. Every other id,
     * such as 1 or 24, gets an empty string.
     */
    @JvmStatic
    fun getViewTag(id: Int): String {
        return when (id) {
            3 -> BLStringUtils.getString(R.string.uilib_jump_key_home)
            5 -> BLStringUtils.getString(R.string.uilib_jump_key_market)
            6 -> BLStringUtils.getString(R.string.uilib_jump_key_video)
            9 -> BLStringUtils.getString(R.string.uilib_jump_key_vip)
            // Id 83 shares the vip key with id 9, so both ids produce the same tag text.
            83 -> BLStringUtils.getString(R.string.uilib_jump_key_vip)
            else -> ""
        }
    }

    /**
     * Reports whether any element satisfies the predicate. For an empty list, indexOfFirst finds
     * nothing and the result is false. For example, source [4, 7, 9] with predicate { it > 5 }
     * stops at index 1, so the result is true.
     */
    @JvmStatic
    fun <T> checkExist(source: List<T>, predicate: (T) -> Boolean): Boolean {
        val index = source.indexOfFirst { predicate(it) }
        // indexOfFirst returns -1 only when nothing matches, so any other index means a match.
        return index != -1
    }

}
