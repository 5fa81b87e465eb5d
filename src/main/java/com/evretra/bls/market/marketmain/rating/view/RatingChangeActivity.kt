/*
 * Shows three tabbed tables of rating changes for one market, with one search box that filters
 * every table at once. bindView sets up the action bar and search field, reads the market id from
 * the intent extra "action_tag", then builds the tab strip. The pager and its fragments are only
 * created after a 10 ms delayed post on the UI thread. Each tab gets its own
 * RatingChangeTableFragment, and the pager and tab strip are kept in step through page-change
 * callbacks and title clicks. The search handlers read the shared fragments list and cast each
 * entry to RatingChangeTableFragment.
 */
package com.evretra.bls.market.marketmain.rating.view

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityRatingChangeBinding
import com.evretra.bls.market.technicalForm.BNavigationTitleView
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.ClearEditTextView
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * @Description：机构评级改变
 */

@SimpleRouterClassRegister(key = "MARKET_RATING_CHANGE_ACTIVITY", type = 0)
class RatingChangeActivity : BaseSwipeBackActivity(), ClearEditTextView.RightPicOnclickListener {

    private lateinit var binding: MarketActivityRatingChangeBinding

    /**
     * Stays "" when the intent has no "action_tag" extra; it is set before initIndicator, so the
     * fragments built later receive it.
     */
    private var marketId: String = ""

    /**
     * The order of the titles sets each fragment's status: the up tab gets "0", the down tab "1"
     * and the new tab "2".
     */
    private val tabList: List<String> = listOf(
        BLResUtils.getString(R.string.market_stock_grade_table_filter_up),
        BLResUtils.getString(R.string.market_stock_grade_table_filter_down),
        BLResUtils.getString(R.string.rating_new)
    )

    /**
     * Empty until the delayed initViewPage2 runs, so a search or clear tap made before then
     * reaches no table.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.market_activity_rating_change
    }

    override fun bindView(bundle: Any, rootView: View) {
        super.bindView(bundle, rootView)
        binding = MarketActivityRatingChangeBinding.bind(rootView)

        val flActionBar = binding.flActionBar
        ActionBar.Builder(this, flActionBar).setTitle(BLResUtils.getString(R.string.market_institutional_rating)).create()

        binding.vSearchBar.searchEt.setRightPicOnclickListener(this)
        // Only the NEXT and DONE keyboard actions run the search and consume the event; any other
        // action returns false so default handling continues.
        binding.vSearchBar.searchEt.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                    searchMarket()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
        // A tap on the indicator background only drops focus from the search field and hides the
        // keyboard; it does not search.
        binding.vIndicatorBg.setOnClickListener { searchHideSoft() }

        marketId = intent.getStringExtra("action_tag") ?: ""
        initIndicator()
    }

    /**
     * The clear icon sends an empty key to every table, which resets their filtering without
     * reading the field text.
     */
    override fun rightPicClick() {
        fragments.forEach {
            (it as RatingChangeTableFragment).searchData("")
        }
    }

    private fun initIndicator() {
        val commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleStr = tabList[index]
                val titleView = BNavigationTitleView(context, titleStr)
                // The jump to the page is not animated, so the indicator is given the selection
                // and a zero scroll offset directly.
                titleView.setOnClickListener {
                    binding.viewpager2.setCurrentItem(index, false)
                    binding.indicator.onPageSelected(index)
                    binding.indicator.onPageScrolled(index, 0f, 0)
                }
                return titleView
            }

            // Returning null means no underline indicator is drawn under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        val navigator = CommonNavigator(this)
        navigator.isSkimOver = true
        navigator.adapter = commonNavigatorAdapter

        binding.indicator.navigator = navigator
        // The pager is set up 10 ms later on the UI thread rather than at once.
        BLThreadUtils.runOnUiThreadDelayed({ initViewPage2() }, 10)
    }

    private fun initViewPage2() {
        for (i in 0 until tabList.size) {
            val ratingChangeTableFragment = RatingChangeTableFragment()
            ratingChangeTableFragment.marketId = marketId
            // status is the tab index as a string, for example "2" for the third tab.
            ratingChangeTableFragment.status = "$i"
            ratingChangeTableFragment.onClickHideSoft = { searchHideSoft() }
            fragments.add(ratingChangeTableFragment)
        }

        // Forwards pager scroll events to the indicator so the highlighted title follows the
        // visible page.
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })
        binding.viewpager2.adapter = Viewpager2Adapter(this, fragments)
        // Swiping is turned off, so pages change only through title clicks.
        binding.viewpager2.isUserInputEnabled = false
        // The limit equals the page count, which keeps every table created so a search can reach
        // pages not yet shown.
        binding.viewpager2.offscreenPageLimit = fragments.size
        binding.viewpager2.currentItem = 0
    }

    private fun searchMarket() {
        binding.vSearchBar.searchEt.clearFocus()
        hideSoftInput()
        // The text is sent exactly as typed, so an empty field searches with "", the same as the
        // clear icon.
        val searchKey = binding.vSearchBar.searchEt.text.toString()
        fragments.forEach {
            (it as RatingChangeTableFragment).searchData(searchKey)
        }
    }

    private fun searchHideSoft() {
        binding.vSearchBar.searchEt.clearFocus()
        hideSoftInput()
    }

    override fun isInitSwipeBack(): Boolean {
        // Swipe-back is disabled in the free-form window state; otherwise the base class decides.
        if (isShowFreeFormState()) {
            return false
        }
        return super.isInitSwipeBack()
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

}
