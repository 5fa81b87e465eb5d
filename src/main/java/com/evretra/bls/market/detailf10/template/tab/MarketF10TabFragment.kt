/*
 * Shows a set of F10 sub-pages as tabs. On lazy load it reads a stock id and a route bean from the
 * arguments and builds a title strip from the bean's children. After a short delay it builds a
 * ViewPager2 that cannot be swiped, with one fragment per child. The indicator and pager stay in
 * step both ways: tab clicks move the pager and push the position into the indicator, and pager
 * callbacks forward scroll and selection events to it.
 */
package com.evretra.bls.market.detailf10.template.tab

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentF10TabBinding
import com.evretra.bls.market.detail.main.v2.view.CircleTabTitleView
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.galvenia.common.utils.BLThreadUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MarketF10TabFragment : StatisticsBaseLazyFragment() {

    private var stockId = ""
    private var routeBean = MarketF10RouteBean()
    lateinit var binding: MarketFragmentF10TabBinding
    override fun getLayoutId() = R.layout.market_fragment_f10_tab
    private var stateLayout: StateLayout? = null

    override fun bindView(obj: Any, rootView: View) {
        binding = MarketFragmentF10TabBinding.bind(rootView)
        stateLayout = StateLayout.Builder(binding.viewpager2).create()
    }

    override fun onLazyLoad() {
        // Missing arguments fall back to an empty stock id rather than failing.
        stockId = arguments?.getString("action_tag", "") ?: ""
        val bean = arguments?.getSerializable("action_data") as? MarketF10RouteBean
        val dataList = bean?.children
        // A missing bean and a bean without children are handled the same way: the empty state is
        // shown and no tabs or pages are built.
        if (bean == null || dataList == null) {
            stateLayout?.showEmptyData()
            return
        }
        routeBean = bean
        stateLayout?.showContent()
        initIndicator(dataList)
    }

    private fun initIndicator(dataList: List<MarketF10RouteBean>) {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = dataList.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // A null label shows as a blank title.
                return CircleTabTitleView(context, dataList[index].labelName ?: "").apply {
                    // The pager switches without animation, and the indicator is updated directly
                    // so the highlight moves at once.
                    setOnClickListener {
                        binding.viewpager2.setCurrentItem(index, false)
                        binding.indicator.onPageSelected(index)
                        binding.indicator.onPageScrolled(index, 0f, 0)
                    }
                }
            }

            // Returning null means no indicator is drawn under the titles, so only the title views
            // mark the selection.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        binding.indicator.navigator = commonNavigator
        // The pager is built 10 ms later on the UI thread, after the navigator has been attached
        // to the indicator.
        BLThreadUtils.runOnUiThreadDelayed({ initViewPage2(dataList) }, 10L)
    }

    private fun initViewPage2(dataList: List<MarketF10RouteBean>) {
        val fragmentList = ArrayList<Fragment>()
        dataList.forEach {
            fragmentList.add(MarketF10Helper.getFragment(stockId, it))
        }
        // Forwards every pager event to the indicator, so changes made through setCurrentItem also
        // move the highlight.
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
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
        binding.viewpager2.adapter = Viewpager2Adapter(this, fragmentList)
        // With swiping off, pages change only through tab clicks or setCurrentItem.
        binding.viewpager2.isUserInputEnabled = false
        // Keeps every page alive off screen. The lower bound of 1 matters because ViewPager2
        // rejects 0, which an empty list would otherwise give.
        binding.viewpager2.offscreenPageLimit = fragmentList.size.coerceAtLeast(1)
        var selectIndex = 0
        if (!routeBean.linkageIdList.isNullOrEmpty()) {
            val id = routeBean.linkageIdList!!.first()
            // findLast picks the last match: with labelIds [a, b, a] and first linkage id a,
            // selectIndex is 2. When nothing matches, the first tab is used.
            selectIndex = dataList.withIndex().findLast { it.value.labelId == id }?.index ?: 0
        }
        binding.viewpager2.setCurrentItem(selectIndex)
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }


}
