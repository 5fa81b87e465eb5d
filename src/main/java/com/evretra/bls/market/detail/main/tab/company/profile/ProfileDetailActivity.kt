/*
 * Shows two tabbed pages for one stock: a MagicIndicator CommonNavigator title strip sits above a
 * ViewPager2 holding a share bonus fragment and a distributing shareholders fragment, both built
 * from the same stock id. bindView reads the stock id and starting tab from the intent, then
 * initTabIndicator builds the strip and posts initViewPage2, which fills the pager. The strip and
 * the pager are kept in step in two ways: a title click moves the pager and the indicator
 * directly, and pager callbacks forward scroll and selection events to the indicator. Swiping is
 * off, so only title clicks change the page.
 */
package com.evretra.bls.market.detail.main.tab.company.profile

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityTabPageDetailBinding
import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.market.detail.main.v2.view.CircleTabTitleView
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.utils.BLResUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SimpleRouterClassRegister(key = "MARKET_PROFILE_DETAIL_ACTIVITY", type = 0)
class ProfileDetailActivity : BaseActivity() {

    private lateinit var binding: MarketActivityTabPageDetailBinding

    /**
     * Empty when the "action_data" extra is absent, and passed unchanged to both page fragments.
     */
    private var stockId = ""

    /**
     * The title at index i labels the page added at index i in initViewPage2, so both lists must
     * keep the same length and order.
     */
    private val tabList = listOf(
        BLResUtils.getString(R.string.market_company_dividends_and_dividends),
        BLResUtils.getString(R.string.market_company_stock_split_and_merger)
    )
    /**
     * Starting page taken from the "action_type" extra, default 0. It is applied only once the
     * pager has its adapter.
     */
    private var currentItem = 0

    override fun getLayoutId(): Int = R.layout.market_activity_tab_page_detail

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityTabPageDetailBinding.bind(rootView)

        ActionBar.Builder(this, binding.actionBar)
            .setTitle(BLResUtils.getString(R.string.market_company_brief_introduction))
            .create()

        stockId = intent.getStringExtra("action_data") ?: ""
        currentItem = intent.getIntExtra("action_type", 0)
        // Runs after both extras are read, because the posted initViewPage2 uses stockId and
        // currentItem.
        initTabIndicator()
    }

    override fun attachPresenter(): IBasePresenter? = null

    private fun initTabIndicator() {
        val adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = tabList[index]
                return CircleTabTitleView(context, title).apply {
                    setOnClickListener {
                        // Moves the pager without animation, then updates the indicator by hand.
                        // An offset of 0 places the indicator exactly on the clicked index.
                        binding.viewpager2.setCurrentItem(index, false)
                        binding.tabIndicator.onPageSelected(index)
                        binding.tabIndicator.onPageScrolled(index, 0F, 0)
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator? = null
        }

        CommonNavigator(this).apply {
            isSkimOver = true
            this.adapter = adapter
        }.also {
            binding.tabIndicator.navigator = it
        }

        // Pager setup is posted with a delay argument of 10 rather than run inline, so it runs
        // after the navigator is attached.
        SimpleTask.postDelayed2MainUIThread({
            initViewPage2()
        }, 10)

    }

    private fun initViewPage2() {
        val pages = mutableListOf<Fragment>()
        pages.add(Helper.getShareBonusFragment(stockId))
        pages.add(Helper.getDistShareholdersFragment(stockId))

        binding.viewpager2.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    binding.tabIndicator.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    binding.tabIndicator.onPageScrollStateChanged(state)
                }
            })

            adapter = Viewpager2Adapter(this@ProfileDetailActivity, pages)
            // 禁止手势滑动切换页面，只能通过标签切换
            isUserInputEnabled = false
            // A limit of 2 keeps both fragments attached, so switching tabs does not rebuild a
            // page's view.
            offscreenPageLimit = pages.size
            // Set after the adapter and the callback, so ViewPager2 can honour it and the
            // indicator receives the initial onPageSelected.
            currentItem = this@ProfileDetailActivity.currentItem
        }
    }
}
