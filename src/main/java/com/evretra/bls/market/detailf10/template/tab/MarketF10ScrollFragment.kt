package com.evretra.bls.market.detailf10.template.tab

import android.content.Context
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentF10ScrollBinding
import com.evretra.bls.market.detail.main.v2.view.CircleTabTitleView
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.galvenia.common.utils.BLThreadUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Shows the sections of one F10 route as a vertical list of views inside a scroll view, with a row
 * of tab titles above it that follows the scroll position and scrolls to a section when tapped.
 */
class MarketF10ScrollFragment : StatisticsBaseLazyFragment() {

    lateinit var binding: MarketFragmentF10ScrollBinding

    /*_________________________________通用参数______________________________________*/
    var isClickTab = false

    /**
     * Holds the top pixel offset of the section last matched by scrolling, not its index, so the
     * scroll listener re-selects a tab only when the matched section changes.
     */
    private var positionCurrent = 0

    private var stateLayout: StateLayout? = null

    private var stockId: String = ""

    private var routeBean = MarketF10RouteBean()

    /**
     * Holds a (top, bottom) pair for each child of llContent. It is filled on the first scroll
     * event after views are added, and cleared on refresh so the next scroll measures the rebuilt
     * children.
     */
    private val positionList = arrayListOf<Pair<Int, Int>>()

    override fun getLayoutId(): Int {
        return R.layout.market_fragment_f10_scroll
    }

    override fun attachPresenter(): IBasePresenter? = null

    override fun bindView(o: Any, rootView: View) {
        binding = MarketFragmentF10ScrollBinding.bind(rootView)

        //下拉刷新
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        // Ends the refresh animation at once, then removes the section views and their cached
        // positions and rebuilds them 200 ms later. The indicator is not rebuilt, because its
        // titles come from the same routeBean.
        binding.smartRefresh.setOnRefreshListener {
            binding.smartRefresh.finishRefresh()
            binding.llContent.removeAllViews()
            positionList.clear()
            BLThreadUtils.runOnUiThreadDelayed({
                if (!routeBean.children.isNullOrEmpty()) {
                    initViews(routeBean.children!!)
                } else {
                    initView()
                }
            }, 200)
        }

        stateLayout = StateLayout.Builder(binding.smartRefresh).create()
    }

    override fun onLazyLoad() {
        // Both arguments are optional: a missing tag becomes an empty stockId, and a missing or
        // non-route bean falls through to the empty-data state below.
        stockId = arguments?.getString("action_tag", "") ?: ""
        val mainBean = arguments?.getSerializable("action_data") as? MarketF10RouteBean

        //参数无效
        if (mainBean?.children == null) {
            stateLayout?.showEmptyData()
            return
        }
        routeBean = mainBean
        stateLayout?.showContent()
        // With no children, the whole route is shown as one view and the indicator is hidden.
        // Otherwise each child gets one tab title and one section, in the same order, so tab index
        // matches child index.
        if (routeBean.children!!.isEmpty()) {
            initView()
        } else {
            //初始化指示器
            initIndicator(routeBean.children!!)
            //初始化View
            initViews(routeBean.children!!)
        }
    }


    /********************************* 更新UI **********************************/

    private fun initView() {
        binding.indicator.visibility = View.GONE
        val view = MarketF10Helper.getView(requireContext(), stockId, routeBean, true)
        binding.llContent.addView(view)
    }

    private fun initIndicator(dataList: List<MarketF10RouteBean>) {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return dataList.size
            }

            //设置标题
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val item = dataList[index]
                return CircleTabTitleView(context, item.labelName ?: "").apply {
                    // Sets isClickTab so the scroll listener stops re-selecting tabs while the
                    // programmatic scroll runs. The index check covers a tap during the 200 ms
                    // refresh gap, when llContent can hold fewer children than there are tabs.
                    setOnClickListener {
                        isClickTab = true
                        binding.indicator.onPageSelected(index)
                        binding.indicator.onPageScrolled(index, 0f, 0)
                        if (index < binding.llContent.childCount) {
                            val view = binding.llContent.getChildAt(index)
                            scrollToView(view)
                        }
                    }
                }
            }

            // No indicator is drawn, so only the title views show which tab is selected.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        binding.indicator.navigator = commonNavigator
    }

    private fun initViews(dataList: List<MarketF10RouteBean>) {
        for (item in dataList) {
            val view = MarketF10Helper.getView(requireContext(), stockId, item, false)
            binding.llContent.addView(view)
        }
        // Section positions are read lazily here rather than right after addView, because top and
        // bottom are only set once layout has run.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (!isClickTab) {
                if (positionList.isEmpty()) {
                    val count = binding.llContent.childCount
                    for (index in 0 until count) {
                        val view = binding.llContent.getChildAt(index)
                        positionList.add(Pair(view.top, view.bottom))
                    }
                }
                positionList.forEachIndexed { index, pair ->
                    val left = pair.first
                    val right = pair.second
                    // Bounds are inclusive and the loop does not stop early, so the last matching
                    // section wins. With sections at 0–400 and 400–900, scrollY 400 matches both
                    // and ends on index 1, setting positionCurrent to 400.
                    if (scrollY <= right && left <= scrollY) {
                        if (pair.first != positionCurrent) {
                            positionCurrent = pair.first
                            binding.indicator.onPageSelected(index)
                        }
                    }
                }
            }
        })
    }

    /**
     * 滑动控件到指定View的位置
     * @param moveToView
     */
    internal fun scrollToView(moveToView: View) {
        val nsvXY = IntArray(2) // 获取位置用的
        binding.scrollView.getLocationOnScreen(nsvXY) // 获取相对位置，获取坐标用的
        // 获取到Y轴的坐标
        val pos = IntArray(2)
        moveToView.getLocationOnScreen(pos)
        // Y轴的移动距离
        val scrollHeight = pos[1] - nsvXY[1]
        // No scroll will be started, so the flag is cleared right away instead of after the delay.
        if (scrollHeight == 0) {
            isClickTab = false
            return
        }
        //移动Y轴的距离
        binding.scrollView.smoothScrollBy(0, scrollHeight)
        // Scroll events during the first 300 ms of the smooth scroll are ignored, so the tapped
        // tab stays selected while the list passes other sections.
        BLThreadUtils.runOnUiThreadDelayed({
            isClickTab = false
        }, 300)
    }
}
